/*
 * Runs the mod as a game would. It copies the native music library into the game directory and
 * builds one server world with a grass floor, two biomes, rain, a village and a handful of
 * entities; on the client side it mirrors that world into a client world. It then installs the
 * mod's sided proxies and fires its loading events in Forge's order. Next it posts client and
 * server tick events for a fixed number of ticks, with one key press and regular overlay frames.
 * Finally it queries the mod's public envoys as another mod would, fires server stopping and
 * exits. The world, server, player and client are all set before startMod, so they exist when the
 * mod's handlers first fire.
 */
package example;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.selnolor.embassy.ModClass;
import net.selnolor.embassy.logic.client.ClientPlayer;
import net.selnolor.embassy.logic.client.ClientWorld;
import net.selnolor.embassy.logic.common.Ambassador;
import net.selnolor.embassy.logic.sided.AbstractPlayerEnvoy;

/**
 * Plays the host: builds a small game on the stand-in, starts the mod as Forge does, runs the
 * ticks and stops as the game does. Arguments: client|server [game directory, default run].
 */
public class ExampleHost {
    /**
     * At 50 ms of sleep per tick, the loop lasts about six seconds, close to a game's 20 ticks per
     * second.
     */
    private static final int TICKS = 120;

    /**
     * These are empty subclasses, so each mob kind has its own class; the shown Entity takes
     * display names from the class name, turning EntityZombie into "Zombie".
     */
    public static class EntityZombie extends EntityMob {
    }

    public static class EntitySkeleton extends EntityMob {
    }

    public static class EntityWither extends EntityMob {
    }

    public static class EntityWolf extends EntityTameable {
    }

    public static class EntityHorse extends EntityLiving {
    }

    public static void main(String[] args) throws Exception {
        // Any first argument other than "server", or none at all, gives the client side.
        Side side = args.length > 0 && args[0].equals("server") ? Side.SERVER : Side.CLIENT;
        File gameDir = new File(args.length > 1 ? args[1] : "run").getAbsoluteFile();
        File library = new File(gameDir, "ActualMusic/ActualMusic.dll");
        library.getParentFile().mkdirs();
        // The system property actualmusic.library must be set; without it Paths.get receives null
        // and throws before anything starts. REPLACE_EXISTING lets repeated runs overwrite the
        // earlier copy.
        Files.copy(Paths.get(System.getProperty("actualmusic.library")), library.toPath(), StandardCopyOption.REPLACE_EXISTING);

        // The world, as the server holds it; a client sees the same blocks, weather and entities.
        WorldServer world = new WorldServer();
        Biome plains = new Biome(1, "Plains", 0.8F);
        Biome icePlains = new Biome(12, "Ice Plains", 0.0F);
        BiomeDictionary.TYPES.put(plains, new HashSet<>(Collections.singleton(new BiomeDictionary.Type("PLAINS"))));
        BiomeDictionary.TYPES.put(icePlains, new HashSet<>(Arrays.asList(new BiomeDictionary.Type("SNOWY"), new BiomeDictionary.Type("WASTELAND"))));
        // The biome depends on x alone: the player at x 0.5 stands in plains, while the skeleton
        // at x 12 is in ice plains.
        world.biomes = pos -> pos.func_177958_n() >= 6 ? icePlains : plains;
        Block grass = new Block(new Material(MapColor.field_76281_a[1]), "grass");
        // The floor is a 33 by 33 square at y 63 (x and z from -16 to 16 inclusive, 1089 blocks),
        // so entities placed at y 64 stand on it.
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.blocks.put(new BlockPos(x, 63, z), grass);
            }
        }
        world.lightSources.put(new BlockPos(2, 64, 1), 14);
        world.raining = true;
        world.worldTime = 6000;
        // The village box runs from -24 to 24 on x and z, centred on the origin where the player
        // stands.
        world.chunkProvider.structures.put("Village", Collections.singletonList(new AxisAlignedBB(-24, 56, -24, 24, 80, 24)));

        // The client keeps its world under saves/world as a single-player client does; a dedicated
        // server keeps it under world.
        String folder = side == Side.CLIENT ? "saves/world" : "world";
        new File(gameDir, folder).mkdirs();
        // The client side needs an IntegratedServer, because the client setup below casts the
        // server to that type.
        MinecraftServer server = side == Side.CLIENT ? new IntegratedServer(new File(gameDir, "."), "world", "Example World")
                : new MinecraftServer(new File(gameDir, "."), "world", "Example World");
        server.field_71305_c = new WorldServer[] {world};
        // Registering the server here lets code reach it through FMLCommonHandler rather than
        // through this method.
        FMLCommonHandler.instance().server = server;

        EntityPlayerMP player = new EntityPlayerMP(new GameProfile(UUID.randomUUID(), side == Side.CLIENT ? "Steve" : "Alex"));
        add(world, player, 0.5, 64, 0.5);
        player.health = 14;
        player.activePotionEffects = Arrays.asList(new PotionEffect("effect.poison", 600, 0), new PotionEffect("effect.regeneration", 200, 0));
        server.playerList.players.add(player);
        server.playerList.ops.add(player.func_146103_bH());
        // add returns the entity with its own type, so the attack target can be set in the same
        // statement.
        add(world, new EntityZombie(), 8, 64, 4).attackTarget = player;
        add(world, new EntityZombie(), -6, 64, 9);
        add(world, new EntitySkeleton(), 12, 64, -3);
        add(world, new EntityVillager(), 3, 64, -2);
        EntityWolf wolf = add(world, new EntityWolf(), 1, 64, 2);
        wolf.owner = player;
        // This third zombie hunts the wolf instead of the player.
        add(world, new EntityZombie(), 4, 64, 6).attackTarget = wolf;
        EntityWither wither = add(world, new EntityWither(), 40, 70, 40);
        // With nonBoss false, func_184222_aU answers false for the wither; the custom name
        // replaces "Wither" as its display name.
        wither.nonBoss = false;
        wither.customName = "Wither Storm";
        // The player mounts a horse placed at the player's own position.
        player.func_184220_m(add(world, new EntityHorse(), 0.5, 64, 0.5));

        Minecraft mc = null;
        if (side == Side.CLIENT) {
            mc = new Minecraft();
            WorldClient clientWorld = new WorldClient();
            // This copies each public field that World declares or inherits from the server world.
            // Only references are copied, so both worlds share the same collections, and a change
            // made through one is seen through the other.
            for (Field field : World.class.getFields()) {
                field.set(clientWorld, field.get(world));
            }
            mc.field_71441_e = clientWorld;
            mc.field_71439_g = player;
            mc.integratedServer = (IntegratedServer) server;
            NetworkRegistry.INSTANCE.serverConnection = new NetHandlerPlayServer(player);
        }
        System.out.println("[host] " + side + " game in " + gameDir + ": " + player.func_70005_c_() + " at (0.5, 64, 0.5) riding a horse, health 14 of 20,"
                + " poison and regeneration, raining, plains with ice plains from x 6, a village around spawn; three zombies"
                + " (one after the player, one after the player's wolf), a skeleton, a villager, the player's wolf; a wither far off");

        startMod(side, gameDir, server);
        if (mc != null) {
            // The private music ticker is read by its field name to show which class holds it once
            // the mod has started.
            System.out.println("[host] music ticker: " + ReflectionHelper.<MusicTicker, Minecraft>getPrivateValue(Minecraft.class, mc, "field_147126_aw").getClass().getSimpleName());
        }

        for (int tick = 1; tick <= TICKS; tick++) {
            if (mc != null) {
                // At tick 30, one press is queued on each binding described "AM Interface";
                // func_151468_f later reports it once and counts it down. If no such binding is
                // registered, nothing is pressed.
                if (tick == 30) {
                    for (KeyBinding key : mc.field_71474_y.keyBindings) {
                        if (key.description.equals("AM Interface")) {
                            System.out.println("[host] the player presses " + key.description);
                            key.pressTime++;
                        }
                    }
                }
                // Within each tick, client START and END are posted before the server pair, so
                // client handlers run first.
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            // Every tenth tick an overlay frame is drawn, giving 12 frames over 120 ticks, at a
            // scaled size of 427 by 240 and partial tick 0.5.
            if (mc != null && tick % 10 == 0) {
                System.out.println("[host] frame at tick " + tick);
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text(new ScaledResolution(427, 240), 0.5F));
            }
            Thread.sleep(50);
        }

        // Another mod asking Embassy.
        if (mc != null) {
            // The client-side envoys are read only when a client exists.
            AbstractPlayerEnvoy envoy = Ambassador.playerEnvoy;
            System.out.println("[another mod] client: health " + envoy.getHealth() + ", low health " + envoy.hasLowHealth(true)
                    + ", mobs near " + envoy.getNearbyMobs() + ", most common " + envoy.getMostCommonMob()
                    + ", biome " + Ambassador.worldEnvoy.getBiomeName(Ambassador.worldEnvoy.getBiome(envoy.getLocation()))
                    + ", raining " + Ambassador.worldEnvoy.isRaining() + ", boss " + Ambassador.gameEnvoy.getBossName());
            System.out.println("[another mod] older API: mount " + ClientPlayer.getMountName() + ", villagers near " + ClientWorld.getNearbyVillagers()
                    + ", moon phase " + ClientWorld.getMoonPhase());
        }
        AbstractPlayerEnvoy serverEnvoy = Ambassador.getBestServerPlayerEnvoy();
        // The server envoy is pointed at a player by name before any query about that player.
        serverEnvoy.definePlayer(player.func_70005_c_());
        System.out.println("[another mod] server: " + serverEnvoy.getName() + " has " + serverEnvoy.getNearbyAggressiveMobs() + " aggressive mobs around,"
                + " nearest village centred at x " + Ambassador.getBestServerWorldEnvoy().getNearbyStructures("Village").getX());

        fire(new FMLServerStoppingEvent());
        System.out.println("[host] game closing after " + TICKS + " ticks");
        // System.exit ends the JVM even if the mod left threads running after the stopping event.
        System.exit(0);
    }

    /**
     * Sets the position fields and world, then appends the entity to the world's entity list. The
     * generic return type lets callers keep the subtype.
     */
    private static <T extends Entity> T add(World world, T entity, double x, double y, double z) {
        entity.field_70165_t = x;
        entity.field_70163_u = y;
        entity.field_70161_v = z;
        entity.world = world;
        world.field_72996_f.add(entity);
        return entity;
    }

    /** What Forge does for the mod: the sided proxy, then each loading stage, then the server start. */
    private static void startMod(Side side, File gameDir, MinecraftServer server) throws Exception {
        Mod mod = ModClass.class.getAnnotation(Mod.class);
        System.out.println("[host] loading " + mod.name() + " " + mod.version() + " (" + mod.modid() + ") for Minecraft " + mod.acceptedMinecraftVersions());
        // Every public field carrying @SidedProxy receives a new instance of the class named for
        // this side. set(null, ...) works only on static fields; on an instance field it throws.
        for (Field field : ModClass.class.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        // The stages fire in Forge's order: pre-init with a config folder under the game
        // directory, then init, post-init and server starting.
        fire(new FMLPreInitializationEvent(new File(gameDir, "config")));
        fire(new FMLInitializationEvent(side));
        fire(new FMLPostInitializationEvent());
        fire(new FMLServerStartingEvent(server));
    }

    private static void fire(Object event) throws Exception {
        // Each public @EventHandler method whose first parameter type accepts the event is called
        // statically. getMethods has no fixed order, so several handlers for one event may run in
        // any order.
        for (Method method : ModClass.class.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(null, event);
            }
        }
    }
}
