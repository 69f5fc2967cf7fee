/*
 * Checks what Embassy's envoys report, read straight from a TestGame. One test runs the full start
 * and ticks. The others only call Ambassador.initialize and update for the client side, then
 * change the game and query the envoys at once. The damage-over-time and mob-count checks also
 * call the matching methods on Data, ClientPlayer, ClientWorld and World, which must give the same
 * numbers. The tests cover health thresholds, nearby-mob counting and ranking, boss naming,
 * biome-type listing, distance and name casing.
 */
package net.selnolor.embassy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.IMob;
import net.minecraft.potion.PotionEffect;
import net.selnolor.embassy.TestGame.EntitySkeleton;
import net.selnolor.embassy.TestGame.EntityZombie;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;
import net.minecraftforge.fml.relauncher.Side;
import net.selnolor.embassy.actualmusic.Data;
import net.selnolor.embassy.logic.World;
import net.selnolor.embassy.logic.client.ClientPlayer;
import net.selnolor.embassy.logic.client.ClientWorld;
import net.selnolor.embassy.logic.common.Ambassador;
import net.selnolor.embassy.logic.common.Grammar;
import net.selnolor.embassy.logic.common.Location;
import net.selnolor.embassy.logic.sided.AbstractPlayerEnvoy;

/**
 * Embassy's envoys, kept current by the ticks, answer from the game.
 */
public class EmbassyApiTest {
    /**
     * The test expects this class to report the boss name "Zol".
     */
    public static class EntityZolBoss extends EntityMob {
    }

    public static class EntityDol extends EntityMob {
    }

    /**
     * A flying hostile that is not an EntityMob; it must count even outside the normal horizontal
     * range.
     */
    public static class EntityGhast extends EntityFlying implements IMob {
    }

    /**
     * Hostile through IMob alone, without extending EntityMob.
     */
    public static class EntitySlime extends EntityLiving implements IMob {
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sets up client envoys without starting the mod or posting ticks, so each query reads the
     * game's current state directly.
     */
    private TestGame clientEnvoys() {
        TestGame game = new TestGame(tmp.getRoot(), true);
        Ambassador.initialize(Side.CLIENT);
        Ambassador.update(Side.CLIENT);
        return game;
    }

    @Test
    public void envoysAnswerFromTheGameOnEveryTick() {
        TestGame game = new TestGame(tmp.getRoot(), true).start();
        game.add(new EntityZombie(), 10, 64, 10).attackTarget = game.player;
        game.add(new EntitySkeleton(), 5, 64, 5);
        game.add(new EntitySkeleton(), 6, 64, 6);
        game.player.health = 13;
        game.tick();

        AbstractPlayerEnvoy player = Ambassador.playerEnvoy;
        assertEquals(13F, player.getHealth(), 0F);
        assertEquals(new Location(0.5, 64, 0.5), player.getLocation());
        // The zombie and the two skeletons all lie within range of the player at (0.5, 64, 0.5),
        // which makes 3.
        assertEquals(3, player.getNearbyMobs());
        // Two skeletons beat one zombie.
        assertEquals("Skeleton", player.getMostCommonMob());
        // The player stands at x 0.5, below the x >= 5 cold strip, so the biome is Plains.
        assertEquals("Plains", Ambassador.worldEnvoy.getBiomeName(Ambassador.worldEnvoy.getBiome(player.getLocation())));

        // The integrated server's envoys find the player by name and the mobs after it.
        game.player.field_70165_t = 2.5;
        game.tick();
        assertEquals(new Location(2.5, 64, 0.5), player.getLocation());
        AbstractPlayerEnvoy serverPlayer = Ambassador.getBestServerPlayerEnvoy();
        // A lower-case "steve" still finds the player, and the name comes back as "Steve".
        serverPlayer.definePlayer("steve");
        assertEquals("Steve", serverPlayer.getName());
        // Only the zombie targets the player; the skeletons have no target.
        assertEquals(1, serverPlayer.getNearbyAggressiveMobs());
    }

    @Test
    public void damageOverTimeWeighsAbsorptionPoisonWitherRegenerationAndHunger() {
        TestGame game = clientEnvoys();
        Data data = new Data();
        PotionEffect[][] effects = {
            {new PotionEffect("effect.poison", 200, 0), new PotionEffect("effect.absorption", 100, 0)},
            {new PotionEffect("effect.wither", 100, 1)},
            {new PotionEffect("effect.regeneration", 100, 1), new PotionEffect("effect.poison", 120, 1)},
            {new PotionEffect("effect.regeneration", 100, 0)},
        };
        // The expected values line up with the rows of effects. Regeneration alone gives 0.
        int[] expected = {4, 5, 6, 0};
        for (int i = 0; i < effects.length; i++) {
            // The effect list is replaced each round, so nothing from the previous row stays
            // active.
            game.player.activePotionEffects = Arrays.asList(effects[i]);
            assertEquals(expected[i], Ambassador.playerEnvoy.getRemainingDamageOverTime());
            assertEquals(expected[i], data.getRemainingDamageOverTime());
            // The three implementations must agree on every row.
            assertEquals(expected[i], ClientPlayer.getRemainingDamageOverTime());
        }
        // The last row's regeneration is still active here; an empty food bar alone makes the
        // result 999999.
        game.player.foodStats.foodLevel = 0;
        assertEquals(999999, Ambassador.playerEnvoy.getRemainingDamageOverTime());
        assertEquals(999999, data.getRemainingDamageOverTime());
    }

    @Test
    public void lowHealthIsAThirdOfMaxClampedFromTwoToEight() {
        TestGame game = clientEnvoys();
        AbstractPlayerEnvoy player = Ambassador.playerEnvoy;
        game.player.health = 6;
        // With the default maximum, a third lies between 6 and 7, so 6 is low.
        assertTrue(player.hasLowHealth(false));
        game.player.health = 7;
        assertFalse(player.hasLowHealth(false));
        game.player.activePotionEffects = Arrays.asList(new PotionEffect("effect.poison", 50, 0));
        // Passing true takes the active poison into account, and health 7 now counts as low.
        assertTrue(player.hasLowHealth(true));
        game.player.maxHealth = 60;
        game.player.health = 8;
        // A third of 60 is 20, which the cap brings down to 8; health 8 still counts as low.
        assertTrue(player.hasLowHealth(false));
        game.player.maxHealth = 3;
        game.player.health = 2.5F;
        // A third of 3 is 1, which the floor raises to 2; health 2.5 is above it.
        assertFalse(player.hasLowHealth(false));
    }

    @Test
    public void nearbyMobsKeepToThirtyTwoBlocksAndEightInHeight() {
        TestGame game = clientEnvoys();
        game.add(new EntityZombie(), 10, 64, 10);
        game.add(new EntityZombie(), 40, 64, 0);
        game.add(new EntityZombie(), 3, 74, 3);
        game.add(new EntitySkeleton(), 5, 64, 5);
        game.add(new EntitySkeleton(), 6, 72, 6);
        // Counted: the zombie at (10, 64, 10), the skeleton at (5, 64, 5) and the skeleton 8
        // blocks up at y 72. Left out: the zombie 40 blocks away in x, and the one 10 blocks up.
        assertEquals(3, Ambassador.playerEnvoy.getNearbyMobs());
        // A mob in range weighs every mob of its kind in the box.
        assertEquals("Zombie", Ambassador.playerEnvoy.getMostCommonMob());

        // This leaves the zombie at x 10 and the skeleton at (5, 64, 5), one of each.
        game.world.field_72996_f.removeIf(e -> e instanceof EntityZombie && e.field_70165_t != 10 || e.field_70163_u == 72);
        // A tie goes to the mob seen first.
        assertEquals("Zombie", Ambassador.playerEnvoy.getMostCommonMob());
        game.world.field_72996_f.removeIf(e -> e instanceof EntityZombie);
        assertEquals("Skeleton", Ambassador.playerEnvoy.getMostCommonMob());
        game.world.field_72996_f.removeIf(e -> e instanceof EntitySkeleton);
        // With no mobs left, the name is an empty string.
        assertEquals("", Ambassador.playerEnvoy.getMostCommonMob());

        // Hostile mobs that are no EntityMob count as well, and flying ones anywhere in the box.
        game.add(new EntityGhast(), 50, 64, 0);
        game.add(new EntitySlime(), 4, 64, 4);
        // The ghast is 50 blocks out but counts because it flies; the slime is in range.
        assertEquals(2, Ambassador.playerEnvoy.getNearbyMobs());
        // Ghast and slime tie at one each, and the ghast was added first.
        assertEquals("Ghast", Ambassador.playerEnvoy.getMostCommonMob());
        assertEquals(2, ClientWorld.getNearbyMobs());
        assertEquals(2, World.getNearbyMobs());
    }

    @Test
    public void bossNamesPairZolWithDolAndCountSeveral() {
        TestGame game = clientEnvoys();
        EntityZolBoss zol = game.add(new EntityZolBoss(), 3, 64, 3);
        // The boss check reads nonBoss, so a mob added with it false counts as a boss.
        zol.nonBoss = false;
        assertEquals("Zol", Ambassador.gameEnvoy.getBossName());
        EntityDol dol = game.add(new EntityDol(), 4, 64, 4);
        dol.nonBoss = false;
        assertEquals("ZolAndDol", Ambassador.gameEnvoy.getBossName());
        game.world.field_72996_f.remove(zol);
        game.add(new EntityZombie(), 5, 64, 5).nonBoss = false;
        // Once Zol is removed, Dol and a zombie boss are not the Zol-and-Dol pair, so the name
        // becomes MultipleBosses.
        assertEquals("MultipleBosses", Ambassador.gameEnvoy.getBossName());
    }

    @Test
    public void textAndDistanceRules() {
        clientEnvoys();
        Type[] types = {new Type("FOREST"), new Type("HOT"), new Type("PLAINS")};
        // The type names are joined with ", ", and an empty array gives "".
        assertEquals("FOREST, HOT, PLAINS", Ambassador.worldEnvoy.listBiomeTypes(types));
        assertEquals("", Ambassador.worldEnvoy.listBiomeTypes(new Type[0]));
        ClientWorld.initialize();
        // After initialize, ClientWorld's listing of the same three types leaves HOT out.
        assertEquals("FOREST, PLAINS", ClientWorld.listBiomeTypes(types));
        // Gives the cold biome, id 30, the HOT type, so the lookup by id below finds it.
        BiomeDictionary.TYPES.put(TestGame.COLD, new java.util.HashSet<>(Arrays.asList(types[1])));
        assertTrue(ClientWorld.isBiomeType(30, "HOT"));

        // The differences are 3 in x and 4 in y, so the distance is 5.
        assertEquals(5.0, Location.calculateDistance(new Location(0, 1, 0), new Location(3, 5, 0)), 0.0);
        // The test expects 99999 for this pair, not the gap of 1.
        assertEquals(99999.0, Location.calculateDistance(new Location(0, 0, 0), new Location(0, 1, 0)), 0.0);
        // Locations built from ints and from equal doubles must be equal and hash alike.
        assertTrue(new java.util.HashSet<>(Arrays.asList(new Location(1, 2, 3))).contains(new Location(1.0, 2.0, 3.0)));
        // Every word part after a space, hyphen or apostrophe is capitalised, and the rest
        // lowered.
        assertEquals("O'Neil-Smith Von Hall", Grammar.toDisplayCase("o'neil-smith von HALL"));
    }
}
