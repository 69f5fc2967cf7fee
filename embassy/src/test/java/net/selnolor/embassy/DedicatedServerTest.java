/*
 * Starts the mod on a plain MinecraftServer through TestGame.startDedicated, with a zones file
 * already in the world folder. It then checks that zones are loaded, that the server-side game
 * envoy is chosen, and that server ticks advance Ambassador.timing while a client tick does not.
 * It also checks that a zone added at run time is saved when the server stops.
 */
package net.selnolor.embassy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.selnolor.embassy.actualmusic.Interface;
import net.selnolor.embassy.actualmusic.ServerZone;
import net.selnolor.embassy.logic.common.Ambassador;
import net.selnolor.embassy.logic.sided.ServerGameEnvoy;

/**
 * A dedicated server runs the common proxy only, ticks Embassy's envoys and keeps zones.
 */
public class DedicatedServerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void dedicatedServerTicksTheEnvoysAndKeepsZones() throws Exception {
        File world = new File(tmp.getRoot(), "world");
        world.mkdirs();
        // Each line is tab-separated in the order id, dimension, the first corner's three values,
        // the second corner's three values, title and subtitle, as the saved line below shows. The
        // "bad line" must be passed over without stopping the load of zone 3.
        Files.write(new File(world, "ActualMusic.zones").toPath(), "3\t0\t1\t2\t3\t4\t5\t6\tKeep\twest\nbad line\n".getBytes(StandardCharsets.UTF_8));
        MinecraftServer server = new MinecraftServer(new File(tmp.getRoot(), "."), "world", "World");
        WorldServer overworld = new WorldServer();
        // The server gets exactly one world, which holds the player.
        server.field_71305_c = new WorldServer[] {overworld};
        EntityPlayerMP alex = new EntityPlayerMP(new GameProfile(UUID.randomUUID(), "Alex"));
        alex.world = overworld;
        overworld.field_72996_f.add(alex);
        server.playerList.players.add(alex);
        // The mod reads the running server from FMLCommonHandler, so it has to be set before the
        // start.
        FMLCommonHandler.instance().server = server;

        TestGame.startDedicated(tmp.getRoot(), server);
        assertEquals("Keep", Interface.serverZones.get(3).tit);
        assertTrue(Ambassador.gameEnvoy instanceof ServerGameEnvoy);

        int before = Ambassador.timing;
        // A START and END pair makes up one server tick, and the test expects timing to grow by
        // exactly one across it.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        // No client handler is registered: a client tick reaches nothing.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(before + 1, Ambassador.timing);
        // The player envoy finds the player among the server's players by name.
        Ambassador.playerEnvoy.definePlayer("Alex");
        assertEquals("Alex", Ambassador.playerEnvoy.getName());

        Interface.serverZones.put(4, new ServerZone(-1, new Vec3i(0, 0, 0), new Vec3i(9, 9, 9), "Nether", ""));
        // Stopping the server rewrites the zones file from Interface.serverZones.
        ModClass.onStop(new FMLServerStoppingEvent());
        List<String> saved = Files.readAllLines(new File(world, "ActualMusic.zones").toPath());
        // The test expects zone 3 on the first line and zone 4 on the second. The empty subtitle
        // leaves a trailing tab, and the dimension is written as given, here -1.
        assertEquals("4\t-1\t0\t0\t0\t9\t9\t9\tNether\t", saved.get(1));
    }
}
