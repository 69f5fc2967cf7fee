/*
 * Builds Location values from a WorldServer's func_175694_M position, either directly or after
 * passing it through func_175672_r.
 */
package net.selnolor.embassy.logic.server;

import net.selnolor.embassy.logic.common.Location;
import net.minecraft.world.WorldServer;

public class ServerWorld {

    public static Location getSpawnLocation(WorldServer world) {

        return new Location(world.func_175694_M());
    }

    public static Location getSaferSpawnLocation(WorldServer world) {

        return new Location(world.func_175672_r(world.func_175694_M()));
    }
}
