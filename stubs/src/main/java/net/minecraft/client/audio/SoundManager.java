// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.client.audio;

import net.minecraft.client.settings.GameSettings;

/**
 * Plays no sound: it prints the category of each sound it is handed.
 */
public class SoundManager {
    public SoundManager(SoundHandler soundHandler, GameSettings gameSettings) {
    }

    public void func_148611_c(ISound sound) {
        System.out.println("[sound] a " + sound.func_184365_d() + " sound plays");
    }
}
