// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.client.settings;

public class KeyBinding {
    public final String description;
    public int keyCode;
    public final String category;
    /** Presses not yet taken by func_151468_f. */
    public int pressTime;

    /**
     * The binding is not registered here, unlike the game's constructor.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }
}
