// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.client.audio;

/**
 * The sound device is not rebuilt: this handler plays nothing.
 */
public class SoundHandler {
}
