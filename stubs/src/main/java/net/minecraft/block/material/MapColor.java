// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.block.material;

/**
 * The 64 colours of maps, by index; index 0 is air.
 */
public class MapColor {
    public static final MapColor[] field_76281_a = new MapColor[64];
    public static final MapColor field_151660_b;

    static {
        // Every slot gets a colour here; in the game, unused indices stay null.
        for (int i = 0; i < field_76281_a.length; i++) {
            field_76281_a[i] = new MapColor();
        }
        field_151660_b = field_76281_a[0];
    }

    private MapColor() {
    }
}
