// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;

public class EntityPlayer extends EntityLivingBase {
    private final GameProfile gameProfile;
    public FoodStats foodStats = new FoodStats();
    public boolean creative;
    public boolean spectator;
    public boolean sleeping;
    public boolean fullyAsleep;
    /** The fishing hook cast, null when none. */
    public Entity field_71104_cf;
    /** Bed positions by dimension. */
    public Map<Integer, BlockPos> bedLocations = new HashMap<>();

    public EntityPlayer(GameProfile gameProfile) {
        this.gameProfile = gameProfile;
    }

    @Override
    public String func_70005_c_() {
        return gameProfile.getName();
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    public boolean func_184812_l_() {
        return creative;
    }

    public boolean func_175149_v() {
        return spectator;
    }

    public boolean func_70608_bn() {
        return sleeping;
    }

    /**
     * A flag here; the game needs the sleep timer to reach 100 ticks.
     */
    public boolean func_71026_bH() {
        return sleeping && fullyAsleep;
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    public BlockPos getBedLocation(int dimension) {
        return bedLocations.get(dimension);
    }
}
