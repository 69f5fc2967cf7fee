/*
 * Starts a client without putting the library in place, presses the bridge key once and ticks
 * twice. The bridge must stay inactive with no Data, the game's music ticker must remain the plain
 * MusicTicker, and the player envoy must still answer.
 */
package net.selnolor.embassy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.selnolor.embassy.actualmusic.Interface;

/**
 * A client start without the library: the game plays on and the bridge stays off.
 */
public class MissingLibraryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aMissingLibraryLeavesTheBridgeOff() {
        // withLibrary is not called, so no library file is in the folder the mod searches.
        TestGame game = new TestGame(tmp.getRoot(), true).start();
        // Pressing the key must not open anything or throw while the bridge is off.
        game.mc.field_71474_y.keyBindings.get(0).pressTime++;
        game.tick();
        game.tick();
        assertFalse(Interface.active);
        assertNull(Interface.data);
        // With the library present the ticker becomes NullMusicTicker, so finding the plain
        // MusicTicker shows it was left alone.
        assertEquals(MusicTicker.class, ReflectionHelper.getPrivateValue(Minecraft.class, game.mc, "field_147126_aw").getClass());
        // 20 is the player's health when the test leaves it unchanged.
        assertEquals(20F, net.selnolor.embassy.logic.common.Ambassador.playerEnvoy.getHealth(), 0F);
    }
}
