/*
 * Static helpers that reach the running server through FMLCommonHandler and find players in its
 * worlds by numeric id, name or UUID. countAggressiveMobs uses ServerPlayer.getWorld to choose the
 * player's world, then counts nearby EntityLiving instances linked to a player or to an owned
 * tameable. initialize and update have empty bodies.
 */
package net.selnolor.embassy.logic.server;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class Server {

    public static void initialize() {

    }

    public static void update() {

    }

    public static MinecraftServer get() {
        // The other lookups in this class all start from this instance.
        return FMLCommonHandler.instance().getMinecraftServerInstance();
    }

    public static WorldServer[] getWorlds() {

        return get().field_71305_c;
    }

    public static EntityPlayerMP getPlayerByID(int id) {

        // Worlds are scanned in array order and the first player match is returned; null means no
        // world yielded a player for this id.
        for (WorldServer world : getWorlds()) {

            Entity entity = world.func_73045_a(id);

            if (entity instanceof EntityPlayer) {

                return (EntityPlayerMP) entity;
            }
        }
        return null;
    }

    public static EntityPlayerMP getPlayerByName(String name) {

        return get().func_184103_al().func_152612_a(name);
    }

    public static EntityPlayerMP getPlayerByUUID(UUID uuid) {

        return (EntityPlayerMP) get().func_175576_a(uuid);
    }

    public static int countAggressiveMobs(EntityPlayerMP player) {

        // The query box reaches 64 units either side of the player's three position fields, a
        // 128-unit cube centred on the player.
        @SuppressWarnings("unchecked") List<EntityLiving> monsterArray = ServerPlayer.getWorld(player).func_72872_a(EntityLiving.class, new AxisAlignedBB(
                player.field_70165_t - 64, player.field_70163_u - 64, player.field_70161_v - 64,
                player.field_70165_t + 64, player.field_70163_u + 64, player.field_70161_v + 64));
        // With no living entities in the box the loop never runs and the result is 0.
        int mobsAggro = 0;

        // Each mob gets two independent checks, a player link and then an owned-tameable link, so
        // one mob can add 0, 1 or 2 to the count.
        for (EntityLiving mob : monsterArray) {
            if (mob.func_70638_az() instanceof EntityPlayer || mob.func_70643_av() instanceof EntityPlayer) {
                mobsAggro++;
            }
            // Mobs fighting an owned pet also count as aggressive
            boolean wolf = false;
            EntityLivingBase target = mob.func_70638_az();
            EntityLivingBase attacker = mob.func_70643_av();
            // These tameable checks run even when the player check above already matched.
            if (target instanceof EntityTameable) {
                EntityTameable wolfTarget = (EntityTameable) target;
                // A tameable counts only when func_70902_q returns a non-null value.
                wolf = wolf || wolfTarget.func_70902_q() != null;
            }
            if (attacker instanceof EntityTameable) {
                EntityTameable wolfAttacker = (EntityTameable) attacker;
                wolf = wolf || wolfAttacker.func_70902_q() != null;
            }
            if (wolf) {
                mobsAggro++;
            }
        }

        return mobsAggro;
    }
}
