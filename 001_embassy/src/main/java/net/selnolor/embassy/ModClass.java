package net.selnolor.embassy;

import net.selnolor.embassy.proxy.CommonProxy;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

//--- jDoc Section --->

/**
<b/><u/>Description:</u></b>
<br/>
<br/>
(x) Main mod class file, init methods hand each lifecycle event to the sided proxy object
 */

@Mod(modid = ModClass.MODID, name = ModClass.NAME, version = ModClass.VERSION, acceptedMinecraftVersions = ModClass.MCVERSION, dependencies = ModClass.DEPENDENCIES)
public class ModClass{

	/**
	 * MODID feeds the annotation and must stay a constant, since annotation values need
	 * compile-time constants.
	 */
	public static final String AUTHORPACKAGE = "net.selnolor.";
	public static final String MODID = "embassy";
	public static final String NAME = "Embassy";
	public static final String VERSION = "1.1.2";
	public static final String MCVERSION = "1.11.2";
	public static final String DEPENDENCIES = "";
	
	/**
	 * Forge fills this field before any lifecycle event fires, choosing ClientProxy on a physical
	 * client and CommonProxy on a dedicated server, so both class names must stay in step with the
	 * package.
	 */
	@SidedProxy(clientSide = "net.selnolor.embassy.proxy.ClientProxy", serverSide = "net.selnolor.embassy.proxy.CommonProxy")
	public static CommonProxy proxy;
	
	/**
	 * The three overloads are told apart only by event type; Forge calls each once, in order
	 * pre-init, init, post-init.
	 */
	@Mod.EventHandler
	public static void init(FMLPreInitializationEvent event){	
		proxy.init(event);
	}
	
	@Mod.EventHandler
	public static void init(FMLInitializationEvent event){
		proxy.init(event);
	}
	
	@Mod.EventHandler
	public static void init(FMLPostInitializationEvent event){
		proxy.init(event);
	}

}
