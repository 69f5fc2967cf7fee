/*
 * Static queries over the client world held by Client.get: time, weather, light, blocks, biomes,
 * raytraces, and counts of nearby mobs and villagers around the location from ClientPlayer.
 * initialize must run before listBiomeTypes is called and before other code reads the public
 * lists, which stay null until then. Block names come back interned with their "tile." prefix
 * removed, so isBlockAtLocation can compare them with ==. Mob and biome names are cleaned, and the
 * mob name has its first letter raised, much as in Client.
 */
package net.selnolor.embassy.logic.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.selnolor.embassy.logic.Ambassador;
import net.selnolor.embassy.logic.common.Location;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientWorld {

    /**
     * Biome type names that listBiomeTypes leaves out of its text.
     */
    public static List<String> ignoredBiomeTypes;
    /**
     * Filled only by initialize, each list holds block or structure names as plain strings. Some
     * names sit in more than one list, such as "stonebrick" in the stronghold and mansion lists
     * and "wood" in the mineshaft and mansion lists.
     */
    public static List<String> strongholdBlocks, fortressBlocks, monumentBlocks, endHouseBlocks, endPortalBlocks, mineshaftBlocks, mansionBlocks, structureTypes;

    public static void initialize() {
        ignoredBiomeTypes = new ArrayList<>();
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

        // Stronghold is always added. Since "1.11.2" does not start with "1.10", the check below
        // passes and the other seven names are added as well.
        structureTypes = new ArrayList<>();
        structureTypes.add("Stronghold");
        if (!"1.11.2".startsWith("1.10")) {
            structureTypes.add("Monument");
            structureTypes.add("Fortress");
            structureTypes.add("Mineshaft");
            structureTypes.add("Mansion");
            structureTypes.add("EndCity");
            structureTypes.add("Temple");
            structureTypes.add("Village");
        }

        // Several block lists hold both an underscore spelling and a camel-case spelling of a
        // name, such as "end_portal_frame" and "endPortalFrame", so a name written either way
        // matches.
        strongholdBlocks = new ArrayList<>();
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

        fortressBlocks = new ArrayList<>();
        fortressBlocks.add("nether_brick");
        fortressBlocks.add("nether_brick_fence");
        fortressBlocks.add("nether_brick_stairs");
        fortressBlocks.add("netherBrick");
        fortressBlocks.add("netherFence");
        fortressBlocks.add("stairsNetherBrick");

        monumentBlocks = new ArrayList<>();
        monumentBlocks.add("prismarine");
        monumentBlocks.add("sea_lantern");
        monumentBlocks.add("seaLantern");

        endHouseBlocks = new ArrayList<>();
        endHouseBlocks.add("purpurBlock");
        endHouseBlocks.add("purpurSlab");
        endHouseBlocks.add("stairsPurpur");
        endHouseBlocks.add("endBricks");
        endHouseBlocks.add("endRod");

        endPortalBlocks = new ArrayList<>();
        endPortalBlocks.add("end_portal_frame");
        endPortalBlocks.add("endPortalFrame");
        endPortalBlocks.add("portal");

        mineshaftBlocks = new ArrayList<>();
        mineshaftBlocks.add("wood");
        mineshaftBlocks.add("fence");
        mineshaftBlocks.add("rail");

        mansionBlocks = new ArrayList<>();
        mansionBlocks.add("woolCarpet");
        mansionBlocks.add("wood");
        mansionBlocks.add("stonebrick");
        mansionBlocks.add("thinGlass");
    }

    public static void update() {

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

    public static int getTime(int offset) {
        // The cast applies to the sum, so % works on an int. For example, a world time of 30000
        // with offset 0 gives 6000, and getDate gives 30000 / 24000 = 1.
        return (int)(get().func_72820_D() + offset) % 24000;
    }

    public static int getDate(int offset) {
        return (int)(get().func_72820_D() + offset) / 24000;
    }

    public static int getNearbyMobs() {
        Location pos = ClientPlayer.getLocation();
        // Gathers living entities in a box reaching 64 blocks each way from the player.
        List<EntityLiving> monsterArray = get().func_72872_a(EntityLiving.class, new AxisAlignedBB(pos.getX() - 64, pos.getY() - 64, pos.getZ() - 64, pos.getX() + 64, pos.getY() + 64, pos.getZ() + 64));

        int mobs = 0;
        for (Iterator<EntityLiving> i = monsterArray.iterator(); i.hasNext(); ) {
            EntityLiving mob = i.next();
            // Counts hostile or flying mobs. Non-flying mobs must also be within 32 blocks and
            // within 8 blocks vertically, while flying mobs count anywhere in the box.
            if ((mob instanceof IMob || mob instanceof EntityFlying) && (!(Location.calculateDistance(pos, new Location(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v)) > 32) || mob instanceof EntityFlying) && (!(Math.abs(mob.field_70163_u - ClientPlayer.getLocation().getY()) > 8) || mob instanceof EntityFlying))
                mobs++;
        }
        return mobs;
    }

    public static String getMostCommonMob() {
        Location pos = ClientPlayer.getLocation();
        List<EntityLiving> monsterArray = get().func_72872_a(EntityLiving.class, new AxisAlignedBB(pos.getX() - 64, pos.getY() - 64, pos.getZ() - 64, pos.getX() + 64, pos.getY() + 64, pos.getZ() + 64));

        EntityLiving mostCommonMob = null;
        int mostCommonMobInfluence = 0;
        int currentMobInfluence; // 1 point per matching mob
        EntityLiving currentMob;
        // For each entity, the inner loop counts every entity in the box that shares its real
        // name, itself included. Counting happens only when the outer entity passes the same
        // filter as getNearbyMobs; the inner entities go unfiltered, and the whole scan costs n
        // squared name lookups.
        for (int i = 0; i < monsterArray.size(); i++) { // For each mob
            currentMobInfluence = 0;
            currentMob = monsterArray.get(i);
            for (int k = 0; k < monsterArray.size(); k++) // For each ALL mobs to see how many are like the one in index "i"
                if (Ambassador.getMobRealName(currentMob).intern() == Ambassador.getMobRealName(monsterArray.get(k)).intern() && ((currentMob instanceof IMob || currentMob instanceof EntityFlying) && (!(Location.calculateDistance(pos, new Location(currentMob.field_70165_t, currentMob.field_70163_u, currentMob.field_70161_v)) > 32) || currentMob instanceof EntityFlying)) && (!(Math.abs(currentMob.field_70163_u - ClientPlayer.getLocation().getY()) > 8) || currentMob instanceof EntityFlying))
                    currentMobInfluence++;
            // The strict > keeps the earliest entity when counts tie.
            if (currentMobInfluence > mostCommonMobInfluence) {
                mostCommonMob = currentMob;
                mostCommonMobInfluence = currentMobInfluence;
            }
        }

        // Returns "" when no entity passed the filter or the name is null or empty, which keeps
        // substring off an empty string.
        if (mostCommonMob != null)
            if (Ambassador.getMobRealName(mostCommonMob) != null)
                if (Ambassador.getMobRealName(mostCommonMob).intern() != "") {
                    String s = Ambassador.getMobRealName(mostCommonMob);
                    return s.substring(0, 1).toUpperCase() + s.substring(1, s.length());
                }

        return "";
    }

    public static int getNearbyVillagers() {
        Location pos = ClientPlayer.getLocation();
        // The box reaches 32 blocks each way horizontally and 8 vertically, and only
        // EntityVillager instances are counted.
        List<Entity> villagerArray = get().func_72872_a(Entity.class, new AxisAlignedBB(pos.getX() - 32, pos.getY() - 8, pos.getZ() - 32, pos.getX() + 32, pos.getY() + 8, pos.getZ() + 32));

        int v = 0;
        for (Entity e : villagerArray)
            if (e instanceof EntityVillager)
                v++;
        return v;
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

    // This returns the block name without the "tile." prefix.
    public static String getBlockAtLocation(Location pos) {
        // The result is interned so that isBlockAtLocation and the lists can match it.
        return get().func_180495_p(pos.toBlockPos()).func_177230_c().func_149739_a().replaceAll("tile.", "").intern(); // getBlock().getUnlocalizedName()
    }

    public static boolean isBlockAtLocation(String blockAtPos, String blockName) {
        // Both sides are interned, so equal names from different sources compare equal with ==.
        return blockAtPos.intern() == blockName.intern();
    }

    public static boolean areBlocksAtLocation(String blockAtPos, List<String> blockNames) {
        return blockNames.contains(blockAtPos.intern());
    }

    public static Location rayTraceFromTo(Location pos, Location bPos, boolean center) {
        double offset = center ? 0.5 : 0.0;
        // The ray starts 1.6 blocks above pos. With center set, the end moves 0.5 along each axis,
        // so a block corner such as 3, 64, 5 becomes 3.5, 64.5, 5.5. A miss returns new Location()
        // instead of null.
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

    public static String getBiomeName(int id) {
        // Strips "biome", ".name", dots and spaces, so "Extreme Hills" becomes "ExtremeHills".
        return Biome.func_150568_d(id).func_185359_l().replaceAll("biome", "").replaceAll("\\.name", "").replaceAll("\\.", "").replaceAll(" ", "");
    }

    public static Type[] getBiomeTypes(int id) {
        return BiomeDictionary.getTypes(Biome.func_150568_d(id)).toArray(new Type[0]);
    }

    public static String listBiomeTypes(Type[] bs) {
        // Joins the names that are not ignored with ", ". For example, FOREST, HILLS and MOUNTAIN
        // give the names of FOREST and MOUNTAIN, because HILLS is dropped. An empty array, or one
        // where every type is ignored, gives "".
        String types = "";
        for (Type b : bs)
            if (!ignoredBiomeTypes.contains(b.getName().intern()))
                if (types.intern() == "")
                    types = b.getName();
                else
                    types += ", " + b.getName();
        return types;
    }

    public static boolean isBiomeType(int id, String type) {
        Type[] biomeTypes = getBiomeTypes(id);
        // Matches only on an exact, case-sensitive comparison of each type's toString with type.
        for (Type t : biomeTypes)
            if (t.toString().intern() == type.intern())
                return true;
        return false;
    }
}
