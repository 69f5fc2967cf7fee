// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.entity;

public class EntityLiving extends EntityLivingBase {
    public EntityLivingBase attackTarget;

    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }
}
