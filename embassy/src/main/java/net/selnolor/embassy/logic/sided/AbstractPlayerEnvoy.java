/*
 * Wraps one player entity and answers questions about it: health, effects, pending damage over
 * time, mount, sleep, location and the mobs around it. Subclasses choose how the player is found
 * through the definePlayer overloads. update records the last damage type from the current entity,
 * then calls definePlayer() to refresh it. initialize must run first so the game and world envoys
 * are linked. Most queries dereference player without a null check, so callers test playerExists
 * first, and the mob queries also need the world envoy's world to be set.
 */
package net.selnolor.embassy.logic.sided;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.selnolor.embassy.logic.common.Grammar;
import net.selnolor.embassy.logic.common.Location;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;

public abstract class AbstractPlayerEnvoy {
    protected AbstractGameEnvoy  gameEnvoy;
    protected AbstractWorldEnvoy worldEnvoy;
    protected EntityPlayer       player;
    /**
     * Capitalized damage type of the most recent hit. It is empty until one is seen and is kept
     * when the player currently has none.
     */
    protected String             lastDamage;

    public void initialize(AbstractGameEnvoy g) {
        gameEnvoy = g;
        // Copies the game envoy's current world envoy, so that envoy must be assigned before this
        // call or null is kept.
        worldEnvoy = g.worldEnvoy;
        lastDamage = "";
    }

    public void update() {
        if (player != null) {
            // Read before definePlayer below, so the value comes from the player held since the
            // previous update.
            lastDamage = Grammar
                    .capitalizeFirstLetter(player.func_189748_bU() != null ? player.func_189748_bU().field_76373_n : lastDamage);
        }
        definePlayer();
    }

    public abstract void definePlayer();

    public abstract void definePlayer(int id);

    /**
     * Client & server-side implementations will define the player differently.
     */
    public abstract void definePlayer(String name);

    public abstract void definePlayer(UUID uuid);

    /**
     * Checks if the player is defined and not null.
     */
    public boolean playerExists() {
        return player != null;
    }

    /**
     * Direct access to the underlying player entity.
     */
    public EntityPlayer iAmOneHundredPercentMaximumSureIWantDirectAccess() {
        return player;
    }

    public int getEntityId() {
        return player.func_145782_y();
    }

    public NBTTagCompound getNBT() {
        return player.getEntityData();
    }

    /**
     * Gets the player's health.
     */
    public float getHealth() {
        return player.func_110143_aJ();
    }

    /**
     * Check if the player has low health.
     *
     * @param dotLowHP reduce the health by DOT damage.
     * @return boolean Is the player at low health?
     */
    public boolean hasLowHealth(boolean dotLowHP) {
        // The threshold is a third of max health clamped to 2..8: max 20 gives 6.67, max 30 gives
        // 8 and max 3 gives 2. With dotLowHP the pending damage is subtracted first, and zero
        // hunger makes that 999999, so the player then always counts as low.
        return getHealth() - (dotLowHP ? getRemainingDamageOverTime() : 0) <= Math.max(2f, Math.min(8f, getMaxHealth() / 3f));
    }

    public float getHunger() {
        return player.func_71024_bL().func_75116_a();
    }

    public float getMaxHealth() {
        return player.func_110138_aP();
    }

    public String getLastDamageType() {
        return lastDamage;
    }

    public boolean usingElytra() {
        return player.func_184613_cA();
    }

    public boolean isCreative() {
        return player.func_184812_l_();
    }

    public String[] getPotionEffects() {
        List<String> list = new ArrayList<String>();
        for (PotionEffect p : player.func_70651_bq()) {
            // The patterns are regular expressions, so the dot matches any one character after
            // "effect" or "potion".
            String s = p.func_76453_d().replaceAll("effect.", "").replaceAll("potion.", "");
            list.add(Grammar.capitalizeFirstLetter(s));
        }
        return list.toArray(new String[0]);
    }

    public int getRemainingDamageOverTime() {
        // ad and at hold absorption's amount, (level + 1) * 4 with the level from func_76458_c,
        // and its func_76459_b value. Both are 0 without absorption, and the first loop fills them
        // before the second loop uses them.
        int dmg = 0, dmgNotAbsorbed = 0, dmgAbsorbed = 0, ad = 0, at = 0;
        for (PotionEffect p : player.func_70651_bq()) {
            String name = p.func_76453_d().replaceAll("effect.", "").toLowerCase();
            if (name.intern() == "absorption") {
                ad = (p.func_76458_c() + 1) * 4;
                at = p.func_76459_b();
            }
        }
        for (PotionEffect p : player.func_70651_bq()) {
            String name = p.func_76453_d().replaceAll("effect.", "").toLowerCase();
            if (name.intern() == "regeneration") {
                // Regeneration lowers the total by func_76459_b divided by 50 >> level (50, 25,
                // 12, ...). Math.max keeps the divisor at least 1 for high levels.
                dmg -= p.func_76459_b() / Math.max(1, 50 >> p.func_76458_c());
            }
            if (name.intern() == "poison") {
                // d is the whole amount and dna is the part after at runs out, so the difference
                // is charged against absorption. Example: level 0, value 100, at 50 gives d 4, dna
                // 2, and 2 absorbed.
                int d = p.func_76459_b() / (p.func_76458_c() == 0 ? 25 : 12),
                        dna = (p.func_76459_b() - at) / (p.func_76458_c() == 0 ? 25 : 12);
                dmgAbsorbed += d - dna;
                dmgNotAbsorbed += dna;
            }
            if (name.intern() == "wither") {
                // Wither uses 40, 20 or 10 as the divisor for levels 0, 1 and higher.
                int d = p.func_76459_b() / (p.func_76458_c() == 0 ? 40 : p.func_76458_c() == 1 ? 20 : 10),
                        dna = (p.func_76459_b() - at) / (p.func_76458_c() == 0 ? 40 : p.func_76458_c() == 1 ? 20 : 10);
                dmgAbsorbed += d - dna;
                dmgNotAbsorbed += dna;
            }
        }
        // Absorbed damage only counts beyond ad. In the poison example with level 0 absorption (ad
        // 4), max(0, 2 - 4) adds nothing, so the total is 2.
        dmg += dmgNotAbsorbed + Math.max(0, dmgAbsorbed - ad);
        if (getHunger() == 0f) {
            // Zero hunger overrides every other result with a large fixed value.
            dmg = 999999;
        }
        // Clamps the result so that regeneration alone cannot give a negative value.
        return Math.max(0, dmg);
    }

    /**
     * Get the player's fishing hook entity.
     */
    public Entity getFishingHook() {
        return player.field_71104_cf;
    }

    public Location getFishingHookLocation() {
        // Requires a fishing hook, since getFishingHook's result is dereferenced directly.
        return new Location(getFishingHook().func_180425_c());
    }

    /**
     * Get the current location of the player.
     *
     * @return the player's location.
     */
    public Location getLocation() {
        return new Location(player.field_70165_t, player.field_70163_u, player.field_70161_v);
    }

    public Location getSpawnLocation() {
        // Uses the player's own field_71093_bK as the dimension argument; the overload below takes
        // the dimension explicitly.
        return new Location(player.getBedLocation(player.field_71093_bK));
    }

    public Location getSpawnLocation(int dimension) {
        return new Location(player.getBedLocation(dimension));
    }

    public boolean isMounted() {
        return player.func_184218_aH();
    }

    public Entity getMount() {
        return player.func_184187_bx();
    }

    public void mount(int id) {
        // The current entity is saved first because definePlayer(id) overwrites player. The saved
        // entity is then made to ride whatever definePlayer(id) stored, and player is restored.
        EntityPlayer backup = player;
        definePlayer(id);
        backup.func_184220_m(player);
        player = backup;
    }

    public void dismount() {
        player.func_184210_p();
    }

    public String getMountName() {
        // Returns "" when there is no mount or it has no name; otherwise it returns the
        // capitalized real name.
        if (getMount() == null) {
            return "";
        }
        if (getMount().func_70005_c_() == null) {
            return "";
        }
        String s = Grammar.getMobRealName(getMount());
        return Grammar.capitalizeFirstLetter(s);
    }

    public boolean isDead() {
        // Dead when field_70128_L is set, field_70725_aQ is positive, health is 0, or the entity
        // data holds rescue.injured set to true. The key test comes first, so a missing tag reads
        // as not injured.
        return player.field_70128_L || player.field_70725_aQ > 0 || getHealth() == 0f
                || (player.getEntityData().func_74764_b("rescue.injured")
                && player.getEntityData().func_74767_n("rescue.injured")); // emulating death
    }

    public boolean isInBed() {
        return player.func_70608_bn();
    }

    public boolean isFastAsleep() {
        return player.func_71026_bH();
    }

    /**
     * @return {@code true} if the player is in a bed but still awake.
     */
    public boolean isFallingAsleep() {
        return isInBed() && !isFastAsleep();
    }

    public boolean isUnderwater() {
        return player.func_70055_a(Material.field_151586_h);
    }

    public String getName() {
        return player.func_146103_bH().getName();
    }

    public int getNearbyMobs() {
        Location pos = getLocation();
        // Searches a 128-block cube centred on the player. Hostile or flying mobs count, but
        // non-flying ones must also be within 32 blocks and within 8 blocks vertically, while
        // flying ones count anywhere in the box.
        List<EntityLiving> monsterArray = worldEnvoy.world
                .func_72872_a(EntityLiving.class, new AxisAlignedBB(pos.getX() - 64d, pos.getY() - 64d, pos.getZ() - 64d,
                pos.getX() + 64d, pos.getY() + 64d, pos.getZ() + 64d));
        int mobs = 0;
        for (Iterator<EntityLiving> i = monsterArray.iterator(); i.hasNext(); ) {
            EntityLiving mob = i.next();
            if ((mob instanceof IMob || mob instanceof EntityFlying) && (!(Location
                    .calculateDistance(pos, new Location(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v)) > 32d)
                    || mob instanceof EntityFlying) && (!(Math.abs(mob.field_70163_u - getLocation().getY()) > 8d)
                    || mob instanceof EntityFlying)) {
                mobs++;
            }
            // Careful about forgetting to add this to the getMostCommonMob method!!!
        }
        return mobs;
    }

    public int getNearbyAggressiveMobs() {
        // Unlike getNearbyMobs, this first asks the world envoy to define the world for this
        // player.
        worldEnvoy.defineWorld(player);
        List<EntityLiving> monsterArray = worldEnvoy.world.func_72872_a(EntityLiving.class,
                new AxisAlignedBB(player.field_70165_t - 64d, player.field_70163_u - 64d, player.field_70161_v - 64d,
                        player.field_70165_t + 64d, player.field_70163_u + 64d, player.field_70161_v + 64d));
        int mobsAggro = 0;
        for (Iterator<EntityLiving> i = monsterArray.iterator(); i.hasNext(); ) {
            EntityLiving mob = i.next();
            // A mob whose target or revenge target is a player counts once.
            if (mob.func_70638_az() instanceof EntityPlayer || mob.func_70643_av() instanceof EntityPlayer) {
                mobsAggro++;
            }
            // Also count mobs fighting a tamed animal that has an owner.
            EntityLivingBase target = mob.func_70638_az(), revenge = mob.func_70643_av();
            boolean wolf = false;
            if (target instanceof EntityTameable) {
                wolf = wolf || ((EntityTameable) target).func_70902_q() != null;
            }
            if (revenge instanceof EntityTameable) {
                wolf = wolf || ((EntityTameable) revenge).func_70902_q() != null;
            }
            // A mob can add two in total: once for a player and once for an owned tameable, for
            // example when it targets the player while its revenge target is an owned tameable.
            if (wolf) {
                mobsAggro++;
            }
        }
        return mobsAggro;
    }

    public String getMostCommonMob() {
        Location pos = getLocation();
        List<EntityLiving> monsterArray = worldEnvoy.world
                .func_72872_a(EntityLiving.class, new AxisAlignedBB(pos.getX() - 64d, pos.getY() - 64d, pos.getZ() - 64d,
                pos.getX() + 64d, pos.getY() + 64d, pos.getZ() + 64d));
        EntityLiving mostCommonMob = null;
        int mostCommonMobInfluence = 0;
        // Every pair is compared, so the cost grows with the square of the mob count. The filter
        // tests only currentMob, so its influence is either 0 or the number of boxed mobs sharing
        // its real name.
        for (int i = 0; i < monsterArray.size(); i++) {
            int currentMobInfluence = 0;
            EntityLiving currentMob = monsterArray.get(i);
            for (int k = 0; k < monsterArray.size(); k++) {
                if (Grammar.getMobRealName(currentMob).intern() == Grammar.getMobRealName(monsterArray.get(k)).intern()
                        && (currentMob instanceof IMob || currentMob instanceof EntityFlying) && (!(Location
                        .calculateDistance(pos, new Location(currentMob.field_70165_t, currentMob.field_70163_u,
                                currentMob.field_70161_v)) > 32d) || currentMob instanceof EntityFlying)
                        && (!(Math.abs(currentMob.field_70163_u - getLocation().getY()) > 8d)
                        || currentMob instanceof EntityFlying)) {
                    currentMobInfluence++;
                }
            }
            // Strict > keeps the earlier mob on ties. Example: three in-range mobs named A and two
            // named B make the first A the result.
            if (currentMobInfluence > mostCommonMobInfluence) {
                mostCommonMob = currentMob;
                mostCommonMobInfluence = currentMobInfluence;
            }
        }

        // No qualifying mob, or a null or empty real name, gives "".
        if (mostCommonMob == null || Grammar.getMobRealName(mostCommonMob) == null
                || Grammar.getMobRealName(mostCommonMob).intern() == "") {
            return "";
        }
        String s = Grammar.getMobRealName(mostCommonMob);
        return Grammar.capitalizeFirstLetter(s);
    }
}
