/*
 * Registers the mod with Forge through the @Mod annotation, whose values come from the constants
 * below. Forge calls the static handlers: the three lifecycle events are passed to the
 * side-specific proxy. Server start restores zones into Interface.serverZones from the world's
 * save folder, and server stop writes that map back. confDir and mod_AM_Dir are shared static
 * state that Interface.init reads.
 */
package net.selnolor.embassy;

import net.selnolor.embassy.actualmusic.ServerZone;
import net.selnolor.embassy.proxy.CommonProxy;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

/**
 * acceptableRemoteVersions "*" lets this mod accept a remote side with any version of it, or with
 * none.
 */
@Mod (modid = ModClass.MODID, name = ModClass.NAME, version = ModClass.VERSION, acceptedMinecraftVersions = ModClass.MCVERSION, dependencies = ModClass.DEPENDENCIES, acceptableRemoteVersions = "*")
public class ModClass {
    public static final String AUTHORPACKAGE = "net.selnolor";
    public static final String MODID = "embassy";
    public static final String NAME = "Embassy";
    public static final String VERSION = "5.0.0";
    public static final String MCVERSION = "1.12.2";
    // In Forge's syntax, "before:" and "after:" order this mod's loading relative to the named
    // mods without requiring them to be installed.
    public static final String DEPENDENCIES = "before:appleskin;after:dsurround;after:thinkbigcore;after:voidcraft;after:galacticraftcore;after:galacticraftplanets";

    // Interface.init builds Files from this and from mod_AM_Dir, so both must be set before it
    // runs.
    public static String confDir;
    public static String mod_AM_Dir;

    // Forge fills this with a ClientProxy or a CommonProxy, depending on the side, before the
    // lifecycle handlers run.
    @SidedProxy (clientSide = "net.selnolor.embassy.proxy.ClientProxy", serverSide = "net.selnolor.embassy.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public static void onStart (FMLServerStartingEvent event) {
        // The two server values become Load's directory and world-name arguments.
        ServerZone.Load(event.getServer().func_71238_n(), event.getServer().func_71270_I());
    }

    @Mod.EventHandler
    public static void onStop (FMLServerStoppingEvent event) {
        ServerZone.Save();
    }

    // Forge picks among these same-named handlers by the event's parameter type.
    @Mod.EventHandler
    public static void init (FMLPreInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public static void init (FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public static void init (FMLPostInitializationEvent event) {
        proxy.init(event);
    }
}
