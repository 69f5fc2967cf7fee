// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class EntityTameable extends EntityLiving {
    /** The owner, null while untamed. */
    public EntityLivingBase owner;

    public EntityLivingBase func_70902_q() {
        return owner;
    }
}
