// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Block {
    public final Material material;
    private final String name;

    public Block(Material material) {
        this(material, null);
    }

    public Block(Material material, String name) {
        this.material = material;
        this.name = name;
    }

    public String func_149739_a() {
        return "tile." + name;
    }
}
