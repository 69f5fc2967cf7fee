// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.world;

/**
 * What kind of dimension a world is.
 */
public class WorldProvider {
    public int dimension;
    /** True in the nether, which has a ceiling and no sky. */
    public boolean nether;
    public boolean hasSkyLight = true;

    public int getDimension() {
        return dimension;
    }

    public boolean func_177495_o() {
        return nether;
    }

    public boolean func_191066_m() {
        return hasSkyLight;
    }
}
