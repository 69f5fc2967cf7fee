// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.world.gen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Knows the generated structures: their boxes by structure name (Village, Fortress, ...).
 */
public class ChunkProviderServer {
    public Map<String, List<AxisAlignedBB>> structures = new HashMap<>();

    /**
     * findUnexplored is ignored here, unlike in the game.
     */
    public BlockPos func_180513_a(World world, String name, BlockPos pos, boolean findUnexplored) {
        BlockPos nearest = null;
        for (AxisAlignedBB box : structures.getOrDefault(name, new ArrayList<>())) {
            BlockPos centre = new BlockPos((box.minX + box.maxX) / 2, box.minY, (box.minZ + box.maxZ) / 2);
            if (nearest == null || centre.func_177951_i(pos) < nearest.func_177951_i(pos)) {
                nearest = centre;
            }
        }
        return nearest;
    }

    public boolean func_193413_a(World world, String name, BlockPos pos) {
        for (AxisAlignedBB box : structures.getOrDefault(name, new ArrayList<>())) {
            if (pos.func_177958_n() >= box.minX && pos.func_177958_n() <= box.maxX && pos.func_177956_o() >= box.minY
                    && pos.func_177956_o() <= box.maxY && pos.func_177952_p() >= box.minZ && pos.func_177952_p() <= box.maxZ) {
                return true;
            }
        }
        return false;
    }
}
