// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

/**
 * One boss bar as the client shows it.
 */
public class BossInfoLerping {
    private final ITextComponent name;

    public BossInfoLerping(ITextComponent name) {
        this.name = name;
    }

    public ITextComponent func_186744_e() {
        return name;
    }
}
