// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.client.audio;

import net.minecraft.client.Minecraft;

/**
 * Vanilla background music; the sound device is not rebuilt, so it plays nothing.
 */
public class MusicTicker {
    public MusicTicker(Minecraft mc) {
    }

    public void func_73660_a() {
    }

    public void func_181558_a(MusicTicker.MusicType type) {
    }

    /**
     * No constants here, unlike the game's enum, so no music type can be passed.
     */
    public enum MusicType {
    }
}
