// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.util.math;

/**
 * An entity's pitch and yaw; the stand-in keeps the yaw alone, the part the mod reads.
 */
public class Vec2f {
    public final float field_189983_j;

    public Vec2f(float yaw) {
        field_189983_j = yaw;
    }
}
