/*
 * Checks the channel that CommonProxy registers, from end to end. Each test sends a request packet
 * with sendToServer and then asserts on fields that the reply's handler fills, in Interface.data
 * or Interface.serverZones. The asserts come straight after each send, so they hold only if the
 * reply has been handled by the time sendToServer returns. A fresh TestGame and a fresh
 * registration in the @Before method give each test its own server, player and operator list.
 */
package net.selnolor.embassy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.util.math.Vec3i;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.selnolor.embassy.actualmusic.Data;
import net.selnolor.embassy.actualmusic.Interface;
import net.selnolor.embassy.actualmusic.network.HeartBeatPacket;
import net.selnolor.embassy.actualmusic.network.HordePacket;
import net.selnolor.embassy.actualmusic.network.OPPacket;
import net.selnolor.embassy.actualmusic.network.ServerZonePacket;
import net.selnolor.embassy.proxy.CommonProxy;

/**
 * The "Interface" channel as CommonProxy registers it: requests sent from the client are encoded,
 * reach their server handler, and the replies reach the client's handlers.
 */
public class ChannelTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TestGame game;

    private void send(net.selnolor.embassy.network.IPacket packet) {
        Interface.networkController.network.sendToServer(packet);
    }

    @Before
    public void registerChannel() throws Exception {
        // Passing true puts the player on the server's operator list, so the first OP query and
        // the first zone write are allowed.
        game = new TestGame(tmp.getRoot(), true);
        // Registration has to come before any send, because the discriminators are given out in
        // registration order.
        new CommonProxy().init(new FMLPostInitializationEvent());
        // Interface.data is static, so a new Data keeps flags set by an earlier test from leaking
        // into this one.
        Interface.data = new Data();
    }

    @Test
    public void queriesAreAnsweredByTheServer() {
        send(new HeartBeatPacket.HeartBeatReqPacket());
        assertTrue(Interface.data.serverInstalled);

        send(new OPPacket.OPReqPacket(game.player.func_145782_y()));
        assertTrue(Interface.data.isOp);

        // One mob hunts the player, another the player's tamed wolf, a third nobody.
        EntityMob hunter = game.add(new EntityMob(), 10, 64, 10);
        // Counted: this mob targets the player directly.
        hunter.attackTarget = game.player;
        EntityTameable wolf = game.add(new EntityTameable(), 2, 64, 2);
        // The wolf belongs to the player, so a mob that targets the wolf counts as well.
        wolf.owner = game.player;
        game.add(new EntityMob(), 12, 64, 3).attackTarget = wolf;
        game.add(new EntityMob(), 20, 64, 20);
        send(new HordePacket.HordeReqPacket(game.player.func_145782_y()));
        // The first mob (the player) and the third (the wolf) are counted, the fourth has no
        // target, and 2 is expected.
        assertEquals(2, Interface.data.mobsAggro);
    }

    @Test
    public void zonesAreWrittenByOperatorsOnly() {
        // The request carries zone id 7, a 0, two corners and two text fields; the reads below
        // pick up the second text and the first value of the second corner, which is 4.
        send(new ServerZonePacket.ZoneReqPacket(game.player.func_145782_y(), 7, 0, new Vec3i(1, 2, 3), new Vec3i(4, 5, 6), true, "Keep", "of the west"));
        assertEquals("of the west", Interface.serverZones.get(7).sub);
        assertEquals(4, Interface.serverZones.get(7).b.func_177958_n());

        // With the operator list cleared, the same player should now be refused.
        game.server.playerList.ops.clear();
        send(new OPPacket.OPReqPacket(game.player.func_145782_y()));
        assertFalse(Interface.data.isOp);
        send(new ServerZonePacket.ZoneReqPacket(game.player.func_145782_y(), 8, 0, new Vec3i(0, 0, 0), new Vec3i(1, 1, 1), true, "No", ""));
        // Zone 8 must not appear, because the write is dropped for a player who is not an
        // operator.
        assertFalse(Interface.serverZones.containsKey(8));
    }
}
