// Stand-in of Forge for Minecraft 1.12.2 (not Forge's code): only the members the mod calls, over state the host sets up.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;

public class RenderGameOverlayEvent {
    /**
     * Posted when the overlay's text is drawn, once a frame.
     */
    public static class Text {
        private final ScaledResolution resolution;
        private final float partialTicks;

        public Text(ScaledResolution resolution, float partialTicks) {
            this.resolution = resolution;
            this.partialTicks = partialTicks;
        }

        public ScaledResolution getResolution() {
            return resolution;
        }

        public float getPartialTicks() {
            return partialTicks;
        }
    }
}
