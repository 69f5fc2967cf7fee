// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;

public interface ISound {
    SoundCategory func_184365_d();
}
