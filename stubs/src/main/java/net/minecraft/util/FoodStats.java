// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.util;

public class FoodStats {
    public int foodLevel = 20;

    public int func_75116_a() {
        return foodLevel;
    }
}
