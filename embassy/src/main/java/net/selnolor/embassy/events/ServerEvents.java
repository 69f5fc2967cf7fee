/*
 * Hooks the server tick so that Ambassador.update runs once per tick, on the server side and in
 * the start phase only. Highest priority puts it ahead of other listeners of this event.
 */
package net.selnolor.embassy.events;

import net.selnolor.embassy.logic.common.Ambassador;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 Forge server events class; bus subscriber
 */
public class ServerEvents{

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onTick(TickEvent.ServerTickEvent e){
		if(e.phase == TickEvent.Phase.START && e.side == Side.SERVER){
			Ambassador.update(e.side);
		}
	}

}
