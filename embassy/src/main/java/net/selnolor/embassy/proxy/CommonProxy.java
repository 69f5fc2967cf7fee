/*
 * Startup steps shared by both sides, one per Forge loading phase, which ClientProxy runs before
 * its own work by calling super first. Pre-init stores two directory paths in static ModClass
 * fields and registers ServerEvents. Init passes the current side to Ambassador. Post-init creates
 * the Interface network controller and registers five packet pairs on it. In each pair, a request
 * type goes through registerClientPacket and its response goes through registerServerPacket.
 */
package net.selnolor.embassy.proxy;

import net.selnolor.embassy.ModClass;
import net.selnolor.embassy.actualmusic.Interface;
import net.selnolor.embassy.actualmusic.network.HeartBeatPacket;
import net.selnolor.embassy.actualmusic.network.HordePacket;
import net.selnolor.embassy.actualmusic.network.OPPacket;
import net.selnolor.embassy.actualmusic.network.ServerZonePacket;
import net.selnolor.embassy.actualmusic.network.StructurePacket;
import net.selnolor.embassy.events.ServerEvents;
import net.selnolor.embassy.logic.common.Ambassador;
import net.selnolor.embassy.network.NetworkController;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {

	public void init(FMLPreInitializationEvent e)
	{
		// Both paths are built from the mod configuration directory. If it is /game/config,
		// confDir becomes /game/config/Embassy. mod_AM_Dir uses the parent directory instead,
		// giving /game/ActualMusic.
		ModClass.confDir = e.getModConfigurationDirectory().getAbsolutePath() + "/Embassy";
		ModClass.mod_AM_Dir = e.getModConfigurationDirectory().getParentFile().getAbsolutePath() + "/ActualMusic";
		
		MinecraftForge.EVENT_BUS.register(new ServerEvents());
	}
	
	public void init(FMLInitializationEvent e)
	{
		Ambassador.initialize(e.getSide());
	}
	
	public void init(FMLPostInitializationEvent e)
	{
		// The controller is created here in post-init, so nothing may send through
		// Interface.networkController before this phase. Each pair below links a handler class to
		// its message class.
		Interface.networkController = new NetworkController("Interface");
		Interface.networkController.registerClientPacket(HordePacket.HordeReqPacket.HordeReqHandler.class, HordePacket.HordeReqPacket.class);
		Interface.networkController.registerServerPacket(HordePacket.HordeRespPacket.HordeRespHandler.class, HordePacket.HordeRespPacket.class);
		Interface.networkController.registerClientPacket(ServerZonePacket.ZoneReqPacket.ZoneReqHandler.class, ServerZonePacket.ZoneReqPacket.class);
		Interface.networkController.registerServerPacket(ServerZonePacket.ZoneRespPacket.ZoneRespHandler.class, ServerZonePacket.ZoneRespPacket.class);
		Interface.networkController.registerClientPacket(OPPacket.OPReqPacket.OPReqHandler.class, OPPacket.OPReqPacket.class);
		Interface.networkController.registerServerPacket(OPPacket.OPRespPacket.OPRespHandler.class, OPPacket.OPRespPacket.class);
		Interface.networkController.registerClientPacket(HeartBeatPacket.HeartBeatReqPacket.HeartBeatReqHandler.class, HeartBeatPacket.HeartBeatReqPacket.class);
		Interface.networkController.registerServerPacket(HeartBeatPacket.HeartBeatRespPacket.HeartBeatRespHandler.class, HeartBeatPacket.HeartBeatRespPacket.class);
		Interface.networkController.registerClientPacket(StructurePacket.StructureReqPacket.StructureReqHandler.class, StructurePacket.StructureReqPacket.class);
		// Structure is the fifth and last pair; a new pair needs both a client and a server
		// registration like the ones above.
		Interface.networkController.registerServerPacket(StructurePacket.StructureRespPacket.StructureRespHandler.class, StructurePacket.StructureRespPacket.class);
	}
	
}
