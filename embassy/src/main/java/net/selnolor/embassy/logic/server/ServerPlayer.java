/*
 * Static accessors that turn an EntityPlayerMP into plain values: its name, its WorldServer, and
 * Location objects built from its position fields, its bed location or a structure search.
 * getNearbyStructures chains getWorld and getLocation, converting the player's Location to a
 * BlockPos for the search.
 */
package net.selnolor.embassy.logic.server;

import net.selnolor.embassy.logic.common.Location;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class ServerPlayer {

    public static String getName(EntityPlayerMP player) {

        return player.func_70005_c_();
    }

    public static WorldServer getWorld(EntityPlayerMP player) {

        return (WorldServer) player.func_130014_f_();
    }

    public static Location getLocation(EntityPlayerMP player) {

        return new Location(player.field_70165_t, player.field_70163_u, player.field_70161_v);
    }


    public static Location getSpawnLocation(EntityPlayerMP player) {

        // The dimension comes from the player's field_71093_bK; the overload below takes it as an
        // argument instead.
        return new Location(player.getBedLocation(player.field_71093_bK));
    }

    public static Location getSpawnLocation(EntityPlayerMP player, int dimension) {

        return new Location(player.getBedLocation(dimension));
    }

    public static Location getNearbyStructures(EntityPlayerMP player, String structure) {

        return new Location(ServerPlayer.getWorld(player).func_72863_F().func_180513_a(ServerPlayer.getWorld(player), structure, ServerPlayer.getLocation(player).toBlockPos(), false));
    }
}
