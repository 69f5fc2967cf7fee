// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;

public class EntityLivingBase extends Entity {
    public float health = 20.0F;
    public float maxHealth = 20.0F;
    public Collection<PotionEffect> activePotionEffects = new ArrayList<>();
    public DamageSource lastDamageSource;
    public int field_70725_aQ;
    public boolean elytraFlying;
    public EntityLivingBase revengeTarget;

    public float func_110143_aJ() {
        return health;
    }

    /**
     * Reads a plain field that defaults to 20, where the game reads the max-health attribute.
     */
    public float func_110138_aP() {
        return maxHealth;
    }

    public Collection<PotionEffect> func_70651_bq() {
        return activePotionEffects;
    }

    public DamageSource func_189748_bU() {
        return lastDamageSource;
    }

    public boolean func_184613_cA() {
        return elytraFlying;
    }

    public EntityLivingBase func_70643_av() {
        return revengeTarget;
    }
}
