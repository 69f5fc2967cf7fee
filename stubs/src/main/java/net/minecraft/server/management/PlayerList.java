// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {
    public final List<EntityPlayerMP> players = new ArrayList<>();
    /** The operators. */
    public final Set<GameProfile> ops = new HashSet<>();

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : players) {
            if (player.func_146103_bH().getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Op set only; the game also admits the single-player host when cheats are on.
     */
    public boolean func_152596_g(GameProfile profile) {
        return ops.contains(profile);
    }
}
