package net.selnolor.embassy.actualmusic.event;

import net.selnolor.embassy.actualmusic.Interface;
import net.selnolor.embassy.actualmusic.TitleCard;
import net.selnolor.embassy.logic.common.Ambassador;
import net.selnolor.embassy.proxy.ClientProxy;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * OnTick runs at HIGHEST priority and onRenderOverlay at LOWEST, so cards are drawn after other
 * handlers have added their overlay text.
 */
public class ClientEvents
{
    // Called every client tick
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void OnTick(TickEvent.ClientTickEvent _event)
    {
        // Only handle the start phase on the client side
        if (_event.phase == TickEvent.Phase.START && _event.side == Side.CLIENT)
        {
            // Keep Embassy's client envoys on the current player and world
            Ambassador.update(Side.CLIENT);

            // Send player update if app is active
            if (Interface.active)
            {
                // This update runs only while Interface.active is set. Timers still count down
                // below either way.
                Interface.data.doFullUpdate();

                // Check for keypress if app is active
                if (ClientProxy.keyBindings[0].func_151468_f())
                    Interface.instance.openWindow();
            }

            // Attempt to update overlay timers
            TitleCard.manageTimers();
        }
    }

    // Called every overlay update / frame
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onRenderOverlay(RenderGameOverlayEvent.Text _event)
    {
        // Store overlay resolution
        TitleCard.scaledWidth = _event.getResolution().func_78326_a();
        // Both sizes are stored before rendering because renderCards places every card from them.
        // No other code shown here sets these fields.
        TitleCard.scaledHeight = _event.getResolution().func_78328_b();

        // Render title card if needed
        TitleCard.renderCards(_event.getPartialTicks());
    }
}
