/*
 * Static helpers for reading the client's current world through Client.get(), answering questions
 * about time, weather, light, blocks, biomes and nearby creatures, most of them centred on the
 * client player's Location. One method works on the server side instead, through ServerPlayer.
 * Static name lists filled by initialize() classify block names, biome types and structures. These
 * lists start out null, so initialize() has to run before listBiomeTypes or any caller that reads
 * them. Each query calls get() again, so it reads whichever world the client holds at that moment.
 */
package net.selnolor.embassy.logic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.selnolor.embassy.logic.client.Client;
import net.selnolor.embassy.logic.client.ClientPlayer;
import net.selnolor.embassy.logic.common.Location;
import net.selnolor.embassy.logic.server.ServerPlayer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public class World {

    public static List<String> ignoredBiomeTypes;
    public static List<String> strongholdBlocks;
    public static List<String> fortressBlocks;
    public static List<String> monumentBlocks;
    public static List<String> endHouseBlocks;
    public static List<String> endPortalBlocks;
    public static List<String> structureTypes;
    public static List<String> mineshaftBlocks;
    public static List<String> mansionBlocks;

    /**
     * Fills every static list. The biome types added here are the ones listBiomeTypes leaves out,
     * and several block lists hold two spellings of the same block so that either naming can
     * match.
     */
    static void initialize() {
        ignoredBiomeTypes = new ArrayList<String>();
        ignoredBiomeTypes.add("WET");
        ignoredBiomeTypes.add("DRY");
        ignoredBiomeTypes.add("HOT");
        ignoredBiomeTypes.add("COLD");
        ignoredBiomeTypes.add("SPARSE");
        ignoredBiomeTypes.add("DENSE");
        ignoredBiomeTypes.add("SAVANNA");
        ignoredBiomeTypes.add("CONIFEROUS");
        ignoredBiomeTypes.add("JUNGLE");
        ignoredBiomeTypes.add("DEAD");
        ignoredBiomeTypes.add("LUSH");
        ignoredBiomeTypes.add("HILLS");
        ignoredBiomeTypes.add("VOID");
        structureTypes = new ArrayList<String>();
        structureTypes.add("Stronghold");
        // When VERSION starts with "1.10", structureTypes holds only "Stronghold". Otherwise it
        // holds eight names.
        if (!Ambassador.VERSION.startsWith("1.10")) {
            structureTypes.add("Monument");
            structureTypes.add("Fortress");
            structureTypes.add("Mineshaft");
            structureTypes.add("Mansion");
            structureTypes.add("EndCity");
            structureTypes.add("Temple");
            structureTypes.add("Village");
        }
        strongholdBlocks = new ArrayList<String>();
        strongholdBlocks.add("stone_slab");
        strongholdBlocks.add("stonebrick");
        strongholdBlocks.add("stone_brick_stairs");
        strongholdBlocks.add("iron_door");
        strongholdBlocks.add("bookshelf");
        strongholdBlocks.add("end_portal_frame");
        strongholdBlocks.add("stonebricksmooth");
        strongholdBlocks.add("monsterStoneEgg");
        strongholdBlocks.add("doorIron");
        strongholdBlocks.add("fenceIron");
        strongholdBlocks.add("endPortalFrame");
        fortressBlocks = new ArrayList<String>();
        fortressBlocks.add("nether_brick");
        fortressBlocks.add("nether_brick_fence");
        fortressBlocks.add("nether_brick_stairs");
        fortressBlocks.add("netherBrick");
        fortressBlocks.add("netherFence");
        fortressBlocks.add("stairsNetherBrick");
        monumentBlocks = new ArrayList<String>();
        monumentBlocks.add("prismarine");
        monumentBlocks.add("sea_lantern");
        monumentBlocks.add("seaLantern");
        endHouseBlocks = new ArrayList<String>();
        endHouseBlocks.add("purpurBlock");
        endHouseBlocks.add("purpurSlab");
        endHouseBlocks.add("stairsPurpur");
        endHouseBlocks.add("endBricks");
        endHouseBlocks.add("endRod");
        endPortalBlocks = new ArrayList<String>();
        endPortalBlocks.add("end_portal_frame");
        endPortalBlocks.add("endPortalFrame");
        endPortalBlocks.add("portal");
        mineshaftBlocks = new ArrayList<String>();
        mineshaftBlocks.add("wood");
        mineshaftBlocks.add("fence");
        mineshaftBlocks.add("rail");
        mansionBlocks = new ArrayList<String>();
        mansionBlocks.add("woolCarpet");
        mansionBlocks.add("wood");
        mansionBlocks.add("stonebrick");
        mansionBlocks.add("thinGlass");
    }

    static void update() {

    }

    public static WorldClient get() {
        return Client.get().field_71441_e;
    }

    public static int getDimension() {
        return get().field_73011_w.getDimension();
    }

    public static boolean doesDimHaveSky() {
        return !get().field_73011_w.func_177495_o();
    }

    public static int getMoonPhase() {
        return get().func_72853_d();
    }

    /**
     * The offset is added, the sum is cast to int, and then the result is reduced modulo 24000.
     * For example, a raw value of 30000 with offset 0 gives a time of 6000, and getDate gives 1.
     */
    public static int getTime(int offset) {
        return (int) (get().func_72820_D() + offset) % 24000;
    }

    public static int getDate(int offset) {
        return (int) (get().func_72820_D() + offset) / 24000;
    }

    /**
     * Collects living entities in a 128-block cube around the player. A mob is counted if it is an
     * IMob or an EntityFlying. Non-flying mobs must also be within 32 by calculateDistance and
     * within 8 blocks vertically of the player. Flying mobs skip both of those limits.
     */
    public static int getNearbyMobs() {
        Location pos = ClientPlayer.getLocation();
        List<EntityLiving> monsterArray = get().func_72872_a(EntityLiving.class, new AxisAlignedBB(pos.getX() - 64, pos.getY() - 64, pos.getZ() - 64, pos.getX() + 64, pos.getY() + 64, pos.getZ() + 64));
        int mobs = 0;
        for (EntityLiving mob : monsterArray)
            if (mob instanceof IMob || mob instanceof EntityFlying)
                if (!(Location.calculateDistance(pos, new Location(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v)) > 32) || mob instanceof EntityFlying)
                    if (!(Math.abs(mob.field_70163_u - ClientPlayer.getLocation().getY()) > 8) || mob instanceof EntityFlying)
                        mobs++;
        return mobs;
    }

    /**
     * Compares every entity with every other entity, so the cost is quadratic in the number found.
     * The range filters are applied to currentMob, not to the entity it is being compared with. As
     * a result, an entity that passes counts all same-named entities in the box, and one that
     * fails counts 0.
     */
    public static String getMostCommonMob() {
        Location pos = ClientPlayer.getLocation();
        List<EntityLiving> monsterArray = get().func_72872_a(EntityLiving.class, new AxisAlignedBB(pos.getX() - 64, pos.getY() - 64, pos.getZ() - 64, pos.getX() + 64, pos.getY() + 64, pos.getZ() + 64));
        EntityLiving mostCommonMob = null;
        int mostCommonMobInfluence = 0;
        for (int i = 0; i < monsterArray.size(); i++) {
            int currentMobInfluence = 0;
            EntityLiving currentMob = monsterArray.get(i);
            for (int k = 0; k < monsterArray.size(); k++) {
                // Both names are interned, so == here tests whether the strings have equal
                // content.
                if (Ambassador.getMobRealName(currentMob).intern() == Ambassador.getMobRealName(monsterArray.get(k)).intern()) {
                    if (currentMob instanceof IMob || currentMob instanceof EntityFlying) {
                        if (!(Location.calculateDistance(pos, new Location(currentMob.field_70165_t, currentMob.field_70163_u, currentMob.field_70161_v)) > 32) || currentMob instanceof EntityFlying) {
                            if (!(Math.abs(currentMob.field_70163_u - ClientPlayer.getLocation().getY()) > 8) || currentMob instanceof EntityFlying) {
                                currentMobInfluence++;
                            }
                        }
                    }
                }
            }
            // The comparison is strict, so on a tie the earlier entity in the list wins. For
            // example, with [zombie, zombie, cow] where both zombies pass the filters, the first
            // zombie scores 2 and is kept.
            if (currentMobInfluence > mostCommonMobInfluence) {
                mostCommonMob = currentMob;
                mostCommonMobInfluence = currentMobInfluence;
            }
        }
        // If no entity scored above 0, or its name is null or empty, the method returns an empty
        // string. Otherwise it returns the name with its first letter upper-cased.
        if (mostCommonMob != null)
            if (Ambassador.getMobRealName(mostCommonMob) != null)
                if (Ambassador.getMobRealName(mostCommonMob).intern() != "") {
                    String s = Ambassador.getMobRealName(mostCommonMob);
                    return s.substring(0, 1).toUpperCase() + s.substring(1, s.length());
                }
        return "";
    }

    /**
     * Counts every villager in a box 64 wide and 16 tall centred on the player, with no further
     * distance check.
     */
    public static int getNearbyVillagers() {
        Location pos = ClientPlayer.getLocation();
        List<EntityVillager> villagerArray = get().func_72872_a(EntityVillager.class, new AxisAlignedBB(pos.getX() - 32, pos.getY() - 8, pos.getZ() - 32, pos.getX() + 32, pos.getY() + 8, pos.getZ() + 32));
        return villagerArray.size();
    }

    public static int getSkylight(Location pos) {
        return get().func_175642_b(EnumSkyBlock.SKY, pos.toBlockPos());
    }

    public static boolean canSeeSkyAt(Location pos) {
        return get().func_175678_i(pos.toBlockPos());
    }

    public static boolean isRaining() {
        return get().func_72896_J();
    }

    public static boolean isThundering() {
        return get().func_72911_I();
    }

    public static boolean isRainingAt(Location pos) {
        return get().func_175727_C(pos.toBlockPos());
    }

    /**
     * The result is interned so that isBlockAtLocation can compare names by identity.
     */
    public static String getBlockAtLocation(Location pos) {
        return get().func_180495_p(pos.toBlockPos()).func_177230_c().func_149739_a().replaceAll("tile.", "").intern();
    }

    /**
     * Interning both strings makes the == test equal to a content comparison.
     */
    public static boolean isBlockAtLocation(String blockAtPos, String blockName) {
        return blockAtPos.intern() == blockName.intern();
    }

    public static boolean areBlocksAtLocation(String blockAtPos, List<String> blockNames) {
        return blockNames.contains(blockAtPos.intern());
    }

    /**
     * The trace starts 1.6 above pos. When center is true, the end point moves to the middle of
     * the block: bPos (10, 64, 10) becomes (10.5, 64.5, 10.5). If func_72933_a returns null, the
     * method returns a Location built with no arguments.
     */
    public static Location rayTraceFromTo(Location pos, Location bPos, boolean center) {
        double offset = center ? 0.5 : 0.0;
        RayTraceResult r = get().func_72933_a(new Vec3d(pos.getX(), pos.getY() + 1.6, pos.getZ()), new Vec3d(bPos.getX() + offset, bPos.getY() + offset, bPos.getZ() + offset));
        return r != null ? new Location(r.func_178782_a()) : new Location();
    }

    public static int getHighestBlockAt(Location pos) {
        return get().func_175672_r(pos.toBlockPos()).func_177956_o();
    }

    public static boolean canSnowAt(Location pos) {
        return get().func_175708_f(pos.toBlockPos(), false);
    }

    public static int getBiome(Location pos) {
        return Biome.func_185362_a(get().func_180494_b(pos.toBlockPos()));
    }

    /**
     * ".name" is removed before the remaining dots, because otherwise the word "name" would
     * survive. Spaces are removed last, so "Deep Ocean" becomes "DeepOcean".
     */
    public static String getBiomeName(int id) {
        return Biome.func_150568_d(id).func_185359_l().replaceAll("biome", "").replaceAll("\\.name", "").replaceAll("\\.", "").replaceAll(" ", "");
    }

    public static Type[] getBiomeTypes(int id) {
        return BiomeDictionary.getTypes(Biome.func_150568_d(id)).toArray(new Type[0]);
    }

    /**
     * Builds a comma-separated list of the type names that are not in ignoredBiomeTypes. The first
     * name kept goes in without a separator. For example, names PLAINS, COLD and FOREST give
     * "PLAINS, FOREST", and if every name is ignored the result is an empty string.
     */
    public static String listBiomeTypes(Type[] biomeTypes) {
        String types = "";
        for (Type b : biomeTypes)
            if (!ignoredBiomeTypes.contains(b.getName().intern()))
                if (types.intern() == "")
                    types = b.getName();
                else
                    types += ", " + b.getName();
        return types;
    }

    /**
     * Matches against Type.toString() rather than getName(), compared by content through
     * interning. It returns on the first match.
     */
    public static boolean isBiomeType(int id, String type) {
        Type[] biomeTypes = getBiomeTypes(id);
        for (Type t : biomeTypes)
            if (t.toString().intern() == type.intern())
                return true;
        return false;
    }

    /**
     * Works on the server world of the given player. It passes the structure name and the player's
     * block position to func_180513_a and wraps the result in a Location.
     */
    public static Location getNearbyStructures(EntityPlayerMP p, String structure) {
        return new Location(ServerPlayer.getWorld(p).func_72863_F().func_180513_a(ServerPlayer.getWorld(p), structure, ServerPlayer.getLocation(p).toBlockPos(), false));
    }
}
