// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.client.gui;

public class GuiIngame {
    public GuiBossOverlay bossOverlay = new GuiBossOverlay();

    public GuiBossOverlay func_184046_j() {
        return bossOverlay;
    }
}
