/*
 * Builds a small single-player game for the tests. The client and server worlds share one entity
 * list, block map and biome lookup, so any entity added through add is seen by both sides. The
 * constructor wires the player, the integrated server, the operator list and the static hooks the
 * mod reads: Minecraft's player and world, FMLCommonHandler's server and NetworkRegistry's
 * connection. start or startDedicated then runs the mod's lifecycle, and tick posts one client
 * tick and one server tick.
 */
package net.selnolor.embassy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.selnolor.embassy.proxy.ClientProxy;
import net.selnolor.embassy.proxy.CommonProxy;

/**
 * A small single-player game on the stand-in: a plains world with a cold strip at x >= 5, the
 * player standing on stone at (0.5, 64, 0.5), and an integrated server over the same world.
 */
public final class TestGame {
    /**
     * The tests expect this class to be reported as "Zombie" in mob lists and counts.
     */
    public static class EntityZombie extends EntityMob {
    }

    public static class EntitySkeleton extends EntityMob {
    }

    /**
     * Biome id 1; EmbassyApiTest and ClientWithLibraryTest expect Plains and id 1 at the player's
     * spot.
     */
    public static final Biome PLAINS = new Biome(1, "Plains", 0.8F);
    public static final Biome COLD = new Biome(30, "Cold Taiga", -0.5F);

    public final File dir;
    public final Minecraft mc = new Minecraft();
    public final WorldClient world = new WorldClient();
    public final WorldServer serverWorld = new WorldServer();
    public final IntegratedServer server;
    public final EntityPlayerMP player = new EntityPlayerMP(new GameProfile(UUID.randomUUID(), "Steve"));

    /**
     * When op is true, the player's profile is added to the server's operator list.
     */
    public TestGame(File dir, boolean op) {
        this.dir = dir;
        // The first coordinate of the position picks the biome: 5 and above is cold, everything
        // else plains.
        world.biomes = pos -> pos.func_177958_n() >= 5 ? COLD : PLAINS;
        Block stone = new Block(new Material(MapColor.field_76281_a[11]), "stone");
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                // A 17 by 17 stone floor at y 63, right under the player's feet at y 64.
                world.blocks.put(new BlockPos(x, 63, z), stone);
            }
        }
        // The server world shares the client's collections rather than copying them, so a later
        // add or removal shows on both sides.
        serverWorld.field_72996_f = world.field_72996_f;
        serverWorld.blocks = world.blocks;
        serverWorld.biomes = world.biomes;
        server = new IntegratedServer(new File(dir, "."), "world", "Test World");
        server.field_71305_c = new WorldServer[] {serverWorld};
        // The integrated server's world folder; ClientWithLibraryTest reads ActualMusic.zones from
        // here.
        new File(dir, "saves/world").mkdirs();
        // The player goes through add like any other entity, so it sits in the shared entity list
        // too.
        add(player, 0.5, 64, 0.5);
        server.playerList.players.add(player);
        if (op) {
            // Operators are stored by game profile.
            server.playerList.ops.add(player.func_146103_bH());
        }
        mc.field_71439_g = player;
        mc.field_71441_e = world;
        mc.integratedServer = server;
        // These are static, so each new TestGame replaces the server and connection of any game
        // built before it.
        FMLCommonHandler.instance().server = server;
        NetworkRegistry.INSTANCE.serverConnection = new NetHandlerPlayServer(player);
    }

    /**
     * Sets the position, assigns the server world and adds the entity to the shared list; it
     * returns the argument with its own type, so callers can set fields in the same statement.
     */
    public <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.field_70165_t = x;
        entity.field_70163_u = y;
        entity.field_70161_v = z;
        entity.world = serverWorld;
        world.field_72996_f.add(entity);
        return entity;
    }

    /** Puts the native library's stand-in where the mod looks for it by default. */
    public TestGame withLibrary() throws IOException {
        File folder = new File(dir, "ActualMusic");
        folder.mkdirs();
        // The actualmusic.library system property must be set; Paths.get throws a
        // NullPointerException when given null.
        Files.copy(Paths.get(System.getProperty("actualmusic.library")), new File(folder, "ActualMusic.dll").toPath(), StandardCopyOption.REPLACE_EXISTING);
        return this;
    }

    /** Starts the mod as Forge does on a client, then the integrated server. */
    public TestGame start() {
        // The proxy has to be in place before pre-init, and the four events follow Forge's client
        // order.
        ModClass.proxy = new ClientProxy();
        ModClass.init(new FMLPreInitializationEvent(new File(dir, "config")));
        ModClass.init(new FMLInitializationEvent(Side.CLIENT));
        ModClass.init(new FMLPostInitializationEvent());
        ModClass.onStart(new FMLServerStartingEvent(server));
        return this;
    }

    /** Starts the mod as Forge does on a dedicated server. */
    public static void startDedicated(File dir, MinecraftServer server) {
        // Same order as start, but with CommonProxy and the server side.
        ModClass.proxy = new CommonProxy();
        ModClass.init(new FMLPreInitializationEvent(new File(dir, "config")));
        ModClass.init(new FMLInitializationEvent(Side.SERVER));
        ModClass.init(new FMLPostInitializationEvent());
        ModClass.onStart(new FMLServerStartingEvent(server));
    }

    /** One game tick: the client's, then the server's. */
    public void tick() {
        // Client phases come before server phases, so server answers to this tick's requests can
        // only arrive within this tick or a later one.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
