// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.item;

public class ItemStack {
    private int count;

    public void func_190920_e(int count) {
        this.count = count;
    }

    public int func_190916_E() {
        return count;
    }
}
