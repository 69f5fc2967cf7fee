// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

/**
 * A player as the server holds it.
 */
public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(GameProfile gameProfile) {
        super(gameProfile);
    }
}
