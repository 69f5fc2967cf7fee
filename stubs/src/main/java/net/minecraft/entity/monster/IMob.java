// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.entity.monster;

/**
 * Marks a hostile creature.
 */
public interface IMob {
}
