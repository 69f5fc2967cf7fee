// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.BossInfoLerping;

/**
 * The boss bars shown, read and filled by reflection as in the game.
 */
public class GuiBossOverlay {
    private final Map<UUID, BossInfoLerping> field_184060_g = new LinkedHashMap<>();
}
