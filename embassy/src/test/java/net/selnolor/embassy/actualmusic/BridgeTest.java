/*
 * Checks the running bridge against a RecordingInterface that keeps the calls the mod makes to the
 * music program. Setup builds one shared game with a tamed wolf under attack and a fortress around
 * the player, starts the mod, and then turns the bridge on by hand. Both tests use that single
 * static game, so state left by one is seen by the other.
 */
package net.selnolor.embassy.actualmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3i;
import net.selnolor.embassy.TestGame;

/**
 * What the running bridge asks the server and tells the music program, here a recording
 * stand-in for it.
 */
public class BridgeTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static TestGame game;
    private static RecordingInterface program = new RecordingInterface();

    @BeforeClass
    public static void startWithTheProgram() {
        game = new TestGame(tmp.getRoot(), true);
        // The zombie targets the player's wolf, which is the single aggressive mob expected below.
        EntityTameable wolf = game.add(new EntityTameable(), 2, 64, 2);
        wolf.owner = game.player;
        game.add(new TestGame.EntityZombie(), 6, 64, 6).attackTarget = wolf;
        // The fortress box encloses the player at the origin, so netherFort should turn true.
        game.serverWorld.chunkProvider.structures.put("Fortress", Collections.singletonList(new AxisAlignedBB(-3, 60, -3, 3, 70, 3)));
        // Started without the library, the bridge stays off, so the static fields below are set
        // afterwards to turn it on.
        game.start();
        // As Interface.init leaves the bridge once the library is loaded.
        Interface.instance = program;
        Interface.data = new Data();
        Interface.data.initializeLists();
        Interface.lang = new Lang();
        Interface.active = true;
    }

    private static void tickUntil(BooleanSupplier done) {
        // Ticks at most 50 times, stopping as soon as the condition holds, then asserts it.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            game.tick();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theServerAnswersAndTheSweepTellsEachStoredZone() {
        // The zone spans the whole stone floor; the sweep must report it as "zone 420 Camp -8..8".
        Interface.serverZones.put(420, new ServerZone(0, new Vec3i(-8, 0, -8), new Vec3i(8, 255, 8), "Camp", "west"));
        tickUntil(() -> program.calls.contains("zone 420 Camp -8..8"));
        Data data = Interface.data;
        assertTrue(data.serverInstalled && data.isOp);
        assertEquals(1, data.mobsAggro);
        tickUntil(() -> data.netherFort);
        // No village or stronghold structure was registered.
        assertTrue(!data.village && !data.stronghold);
    }

    @Test
    public void theKeyOpensTheWindowOncePerPress() {
        game.mc.field_71474_y.keyBindings.get(0).pressTime++;
        game.tick();
        game.tick();
        // One press over two ticks must open the window once, not once per tick.
        assertEquals(1, Collections.frequency(program.calls, "window"));
    }
}
