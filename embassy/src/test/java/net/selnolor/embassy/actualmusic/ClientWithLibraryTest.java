/*
 * Starts a client with the library copied into the music folder and a prepared game. That game has
 * an aggressive zombie, a distant named boss, a mount, poison, rain and a village. A font renderer
 * records what is drawn. Files the library polls, such as the language file and request.txt, are
 * written whole so they are never read half done. The tests check the start, the state gathered
 * each tick, a zone requested through the file and saved on stop, title cards fading in and out,
 * and the shutdown hook. All tests share one started game.
 */
package net.selnolor.embassy.actualmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.EntityLiving;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.selnolor.embassy.ModClass;
import net.selnolor.embassy.TestGame;
import net.selnolor.embassy.logic.common.Ambassador;
import net.selnolor.embassy.logic.sided.ClientGameEnvoy;
import net.selnolor.embassy.proxy.ClientProxy;

/**
 * A client started with the native library's stand-in: the start, the game state, zones, title
 * cards and the kill signal.
 */
public class ClientWithLibraryTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static TestGame game;
    private static File musicFolder;
    /**
     * Synchronized because every draw call appends to it and the tests read it back.
     */
    private static final List<String> screen = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startWithLibrary() throws Exception {
        game = new TestGame(tmp.getRoot(), true).withLibrary();
        musicFolder = new File(tmp.getRoot(), "ActualMusic");
        // A tab inside a value splits the title from its subtitle, as the separate "to the plains"
        // draw shows.
        write("en_us.lang", "Card_Welcome=Welcome\tto the plains\nCard_WARNING=WARNING\nCard_ENEMY=Enemy\nCard_APPROACHING=approaching\n");
        // The zone line has the same columns as the saved zones file, id 7 and dimension 0 first,
        // and comes back unchanged at the stop below.
        write("request.txt", "zone\t7\t0\t-5\t60\t-5\t5\t70\t5\tSpawn\tcamp\n");
        game.mc.field_71466_p = new FontRenderer() {
            @Override
            public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
                // color >>> 24 keeps the top byte of the colour, the alpha, so fading can be read
                // from the recorded strings.
                screen.add(text + "@" + (color >>> 24));
                return 0;
            }
        };
        game.add(new TestGame.EntityZombie(), 8, 64, 4).attackTarget = game.player;
        // The boss is far outside the nearby-mob range; the test expects its custom name as
        // bossName all the same.
        TestGame.EntityZombie boss = game.add(new TestGame.EntityZombie(), 40, 70, 40);
        boss.nonBoss = false;
        boss.customName = "Wither Storm";
        // The test expects riding to read "Living" from this entity.
        game.player.func_184220_m(game.add(new EntityLiving(), 0.5, 64, 0.5));
        game.player.activePotionEffects = Arrays.asList(new PotionEffect("effect.poison", 100, 0));
        game.world.raining = true;
        game.serverWorld.chunkProvider.structures.put("Village", Collections.singletonList(new AxisAlignedBB(-20, 56, -20, 20, 80, 20)));
        // Everything above must be in place before start.
        game.start();
    }

    /** Writes the file whole, as the library polls for it: never seen empty or half written. */
    private static void write(String name, String text) throws Exception {
        File part = new File(musicFolder, name + ".part");
        Files.write(part.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // The atomic move makes the finished file appear at once under its real name.
        Files.move(part.toPath(), new File(musicFolder, name).toPath(), StandardCopyOption.ATOMIC_MOVE);
    }

    private static void tickUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of a tick and 25 ms, which is about five seconds, before asserting.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            game.tick();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startFindsTheLibraryAndSetsUpTheBridge() throws Exception {
        File location = new File(tmp.getRoot(), "config/Embassy/AMLocation.txt");
        // The first line of AMLocation.txt must hold the music folder's absolute path.
        assertEquals(musicFolder.getAbsolutePath(), Files.readAllLines(location.toPath()).get(0));
        assertTrue(Interface.active);
        assertEquals("AM Interface", game.mc.field_71474_y.keyBindings.get(0).description);
        Object ticker = ReflectionHelper.getPrivateValue(Minecraft.class, game.mc, "field_147126_aw");
        assertTrue(ticker instanceof ClientProxy.NullMusicTicker);
        assertTrue(Ambassador.gameEnvoy instanceof ClientGameEnvoy);
    }

    @Test
    public void eachTickGathersTheGameState() throws Exception {
        // Waits for the village flag, then checks the other fields from the same data.
        tickUntil(() -> Interface.data.village);
        Data data = Interface.data;
        assertEquals(20, data.health);
        assertEquals(0.5F, data.xPos, 0F);
        // Key 0 maps to 1, the id of the plains biome the player stands on.
        assertEquals(Integer.valueOf(1), data.biomeMap.get(0));
        assertEquals(Arrays.asList("Zombie"), data.mobs);
        assertTrue(data.rain);
        assertEquals(Arrays.asList("Poison"), data.potions);
        assertEquals("Living", data.riding);
        assertEquals("Test World", data.serverName);
        assertEquals("Wither Storm", data.bossName);
        assertTrue(data.serverInstalled && data.isOp);
        assertEquals(1, data.mobsAggro);
        // A single poison effect at level 0 for 100 ticks is expected to leave 4.
        assertEquals(4, data.dotRemaining);
    }

    @Test
    public void aRequestedZoneIsStoredSavedAndLoadedAgain() throws Exception {
        tickUntil(() -> Interface.serverZones.containsKey(7));
        ModClass.onStop(new FMLServerStoppingEvent());
        List<String> saved = Files.readAllLines(new File(tmp.getRoot(), "saves/world/ActualMusic.zones").toPath());
        // The saved file holds exactly the requested zone, in the request's own column order.
        assertEquals(Arrays.asList("7\t0\t-5\t60\t-5\t5\t70\t5\tSpawn\tcamp"), saved);

        Interface.serverZones.clear();
        // A new server start reloads zones from the file, after the clear emptied the map.
        ModClass.onStart(new FMLServerStartingEvent(game.server));
        assertEquals("camp", Interface.serverZones.get(7).sub);
        assertEquals(5, Interface.serverZones.get(7).b.func_177952_p());
    }

    private static void showCard(String request) throws Exception {
        // Clearing first means only draws from this card are recorded.
        screen.clear();
        write("request.txt", request);
        // Waits up to about five seconds for the library to pick up the request and start a timer,
        // without ticking.
        for (int i = 0; i < 200 && TitleCard.titleTimer == 0 && TitleCard.bossTimer == 0; i++) {
            Thread.sleep(25);
        }
        // Ticks and posts an overlay render each round until both timers reach zero.
        while (TitleCard.titleTimer > 0 || TitleCard.bossTimer > 0) {
            game.tick();
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text(new ScaledResolution(427, 240), 0.5F));
        }
    }

    @Test
    public void requestedCardsAreDrawnFadingInAndOut() throws Exception {
        showCard("card\tWelcome\t2\n");
        List<Integer> alphas = new ArrayList<>();
        for (String drawn : screen) {
            if (drawn.startsWith("Welcome@")) {
                alphas.add(Integer.valueOf(drawn.substring(8)));
            }
        }
        // The first alpha must be below 255, full alpha must appear, and the last must be below it
        // again.
        assertTrue(alphas.get(0) < 255 && alphas.contains(255) && alphas.get(alphas.size() - 1) < 255);
        assertTrue(screen.contains("to the plains@255"));

        // The boss card draws the boss name, so the test waits until the data holds it.
        tickUntil(() -> "Wither Storm".equals(Interface.data.bossName));
        showCard("card\tBoss\t3\n");
        assertTrue(screen.contains("Wither Storm@255"));
        assertTrue(screen.contains("approaching@255"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theGameExitingSendsTheKillSignal() throws Exception {
        Field hooks = Class.forName("java.lang.ApplicationShutdownHooks").getDeclaredField("hooks");
        hooks.setAccessible(true);
        // Reads the JVM's registered shutdown hooks by reflection to find the one the mod
        // registered.
        Thread hook = ((Map<Thread, Thread>) hooks.get(null)).keySet().stream().filter(t -> t instanceof Interface.ShutdownHook).findFirst().get();
        Interface library = Interface.instance;
        RecordingInterface program = new RecordingInterface();
        Interface.instance = program;
        hook.run();
        // The hook is expected to call the instance found at run time, so swapping in a recorder
        // and then restoring the library shows that it sends exactly one kill.
        Interface.instance = library;
        assertEquals(Arrays.asList("kill"), program.calls);
    }
}
