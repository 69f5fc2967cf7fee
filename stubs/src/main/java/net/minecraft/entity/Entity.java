// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec2f;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Entity implements ICommandSender {
    private static final double EYE_HEIGHT = 1.62D;
    private static int nextEntityId;

    private final int entityId = nextEntityId++;
    public UUID uniqueId = UUID.randomUUID();
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public boolean field_70128_L;
    public int field_71093_bK;
    public World world;
    /** A custom name; without one the display name comes from the entity's type. */
    public String customName;
    public boolean nonBoss = true;
    public Entity ridingEntity;
    public float rotationYaw;
    public NBTTagCompound entityData = new NBTTagCompound();

    public int func_145782_y() {
        return entityId;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public String func_70005_c_() {
        return customName != null ? customName : getClass().getSimpleName().replace("Entity", "");
    }

    public boolean func_184222_aU() {
        return nonBoss;
    }

    public Entity func_184187_bx() {
        return ridingEntity;
    }

    public boolean func_184218_aH() {
        return ridingEntity != null;
    }

    /**
     * This always mounts and returns true and only sets ridingEntity, whereas the game can refuse
     * a mount and also lists the rider on the mount.
     */
    public boolean func_184220_m(Entity entity) {
        ridingEntity = entity;
        return true;
    }

    public void func_184210_p() {
        ridingEntity = null;
    }

    public World func_130014_f_() {
        return world;
    }

    public boolean func_70055_a(Material material) {
        // Uses one fixed 1.62 eye height for every entity, where the game uses each entity's own
        // eye height.
        BlockPos eyes = new BlockPos(field_70165_t, field_70163_u + EYE_HEIGHT, field_70161_v);
        return world.func_180495_p(eyes).func_177230_c().material == material;
    }

    public Vec2f func_189653_aC() {
        return new Vec2f(rotationYaw);
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println("[chat to " + func_70005_c_() + "] " + component.func_150260_c());
    }
}
