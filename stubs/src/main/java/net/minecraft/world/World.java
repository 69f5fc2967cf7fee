// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldInfo;

/**
 * A world as plain state: blocks by position (air where none is set), light sources, biomes by
 * position, weather, time and the loaded entities.
 */
public class World {
    private static final Block AIR = new Block(new Material(MapColor.field_151660_b), "air");
    private static final int HEIGHT = 256;
    private static final int FULL_LIGHT = 15;
    private static final float SNOW_TEMPERATURE = 0.15F;
    private static final double RAY_STEP = 0.05D;

    public WorldProvider field_73011_w = new WorldProvider();
    public List<Entity> field_72996_f = new ArrayList<>();
    public Map<BlockPos, Block> blocks = new HashMap<>();
    /** Block light sources and their level, fading by one a block. */
    public Map<BlockPos, Integer> lightSources = new HashMap<>();
    public Function<BlockPos, Biome> biomes;
    public long worldTime;
    public boolean raining;
    public boolean thundering;
    public BlockPos spawnPoint = new BlockPos(0, 64, 0);
    public WorldInfo worldInfo = new WorldInfo("world");

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : field_72996_f) {
            // Tests the position point only; the game tests overlap with the entity's bounding
            // box.
            if (type.isInstance(e) && e.field_70165_t >= box.minX && e.field_70165_t <= box.maxX && e.field_70163_u >= box.minY
                    && e.field_70163_u <= box.maxY && e.field_70161_v >= box.minZ && e.field_70161_v <= box.maxZ) {
                found.add((T) e);
            }
        }
        return found;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) {
            if (e.func_145782_y() == id) {
                return e;
            }
        }
        return null;
    }

    public long func_72820_D() {
        return worldTime;
    }

    public int func_72853_d() {
        return (int) (worldTime / 24000L % 8L + 8L) % 8;
    }

    public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
        if (type == EnumSkyBlock.SKY) {
            return field_73011_w.func_191066_m() && func_175678_i(pos) ? FULL_LIGHT : 0;
        }
        int light = 0;
        for (Map.Entry<BlockPos, Integer> source : lightSources.entrySet()) {
            BlockPos s = source.getKey();
            // Light here passes through walls; in the game opaque blocks stop it.
            int distance = Math.abs(s.func_177958_n() - pos.func_177958_n()) + Math.abs(s.func_177956_o() - pos.func_177956_o())
                    + Math.abs(s.func_177952_p() - pos.func_177952_p());
            light = Math.max(light, source.getValue() - distance);
        }
        return light;
    }

    public boolean func_175678_i(BlockPos pos) {
        // Any set block above hides the sky, even glass, unlike the game.
        for (int y = pos.func_177956_o() + 1; y < HEIGHT; y++) {
            if (blocks.containsKey(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()))) {
                return false;
            }
        }
        return true;
    }

    public boolean func_72896_J() {
        return raining;
    }

    public boolean func_72911_I() {
        return thundering;
    }

    public boolean func_175727_C(BlockPos pos) {
        // Ignores the biome; the game gives false where it snows or the biome never rains.
        return raining && func_175678_i(pos);
    }

    public IBlockState func_180495_p(BlockPos pos) {
        Block block = blocks.getOrDefault(pos, AIR);
        return () -> block;
    }

    public RayTraceResult func_72933_a(Vec3d from, Vec3d to) {
        double dx = to.x - from.x;
        double dy = to.y - from.y;
        double dz = to.z - from.z;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / RAY_STEP);
        for (int i = 0; i <= steps; i++) {
            double f = steps == 0 ? 0 : (double) i / steps;
            BlockPos pos = new BlockPos(from.x + dx * f, from.y + dy * f, from.z + dz * f);
            if (blocks.containsKey(pos)) {
                return new RayTraceResult(pos);
            }
        }
        return null;
    }

    public BlockPos func_175672_r(BlockPos pos) {
        // Returns the top set block itself, leaves included; the game gives the cell above its top
        // solid, non-leaf block.
        for (int y = HEIGHT - 1; y > 0; y--) {
            BlockPos top = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            if (blocks.containsKey(top)) {
                return top;
            }
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    public boolean func_175708_f(BlockPos pos, boolean checkLight) {
        BlockPos below = new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p());
        // checkLight is ignored; the game with false stops after the temperature test.
        return func_180494_b(pos).temperature < SNOW_TEMPERATURE && !blocks.containsKey(pos) && blocks.containsKey(below);
    }

    public Biome func_180494_b(BlockPos pos) {
        return biomes.apply(pos);
    }

    public BlockPos func_175694_M() {
        return spawnPoint;
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }
}
