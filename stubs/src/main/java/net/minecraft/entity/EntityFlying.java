// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.entity;

public class EntityFlying extends EntityLiving {
}
