// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.client.gui;

public class ScaledResolution {
    private final int width;
    private final int height;

    /**
     * Takes the scaled size as given, unlike the game, which derives it from the window and GUI
     * scale.
     */
    public ScaledResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }
}
