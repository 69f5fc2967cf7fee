// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151586_h = new Material(MapColor.field_76281_a[12]);

    /**
     * The colour is not kept here, unlike the game's Material.
     */
    public Material(MapColor color) {
    }
}
