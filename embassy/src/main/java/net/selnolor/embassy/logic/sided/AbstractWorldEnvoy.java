/*
 * Wraps a Minecraft World behind simple queries on time, weather, light, blocks, biomes, nearby
 * villagers and structures, passing Location values in and out. Subclasses set world and worlds
 * through update and defineWorld. Every query reads the world field, so one of those must run
 * first, and worldExists covers the null case. initialize takes the game envoy's player envoy,
 * which supplies the player position for the villager and structure searches, and rebuilds the
 * static block-name and structure lists that all instances share.
 */
package net.selnolor.embassy.logic.sided;

import java.util.ArrayList;
import java.util.List;

import net.selnolor.embassy.logic.common.Ambassador;
import net.selnolor.embassy.logic.common.Location;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public abstract class AbstractWorldEnvoy {

    protected AbstractGameEnvoy gameEnvoy;
    protected AbstractPlayerEnvoy playerEnvoy;
    /**
     * The world that every query reads, and the set of worlds a subclass exposes for searches.
     * Both stay null until a subclass defines them.
     */
    protected World world;
    protected World[] worlds;
    /**
     * Static, so the client and server envoys share one copy; each initialize call replaces every
     * list.
     */
    public static ArrayList<String> strongholdBlocks, fortressBlocks, monumentBlocks, endHouseBlocks, endPortalBlocks, structureTypes;
    public static ArrayList<String> mineshaftBlocks, mansionBlocks;


    /**
     * game.playerEnvoy must already be assigned before this runs, because it is copied here and
     * not read again.
     */
    public void initialize(AbstractGameEnvoy game) {
        this.gameEnvoy = game;
        this.playerEnvoy = game.playerEnvoy;

        initializeLists();
    }

    public abstract void update();
    public abstract void defineWorld();

    public void defineWorld(EntityPlayer player) {
        world = player.func_130014_f_();
    }

    public boolean worldExists() {
        return world != null;
    }

    public int getDimension() {
        return world.field_73011_w.getDimension();
    }

    public Location getSpawnLocation() {
        return new Location(world.func_175694_M());
    }

    public Location getSaferSpawnLocation() {
        return new Location(world.func_175672_r(world.func_175694_M()));
    }

    public boolean doesDimHaveSky() {
        return !world.field_73011_w.func_177495_o();
    }

    public int getMoonPhase() {
        return world.func_72853_d();
    }

    /**
     * Remainder of the shifted value by 24000, so 50000 with offset 1000 gives 3000. The cast
     * applies to the sum before the modulo.
     */
    public int getTime(int offset) {
        return (int) (world.func_72820_D() + offset) % 24000;
    }

    /**
     * Whole quotient of the same shifted value, so 50000 with offset 1000 gives 2.
     */
    public int getDate(int offset) {
        return (int) (world.func_72820_D() + offset) / 24000;
    }

    public int getNearbyVillagers() {
        Location pos = playerEnvoy.getLocation();

        // Box 64 wide on X and Z and 16 tall, centred on the player's location. Entities of every
        // kind are fetched, and only villagers are counted.
        List<Entity> villagerArray = world.func_72872_a(Entity.class, new AxisAlignedBB(pos.getX() - 32, pos.getY() - 8, pos.getZ() - 32, pos.getX() + 32, pos.getY() + 8, pos.getZ() + 32));
        int count = 0;

        for (Entity e:villagerArray) {
            if (e instanceof EntityVillager) {
                count++;
            }
        }

        return count;
    }

    public int getSkylight(Location pos) {
        return world.func_175642_b(EnumSkyBlock.SKY, pos.toBlockPos());
    }

    public boolean canSeeSkyAt(Location pos) {
        return world.func_175678_i(pos.toBlockPos());
    }

    public boolean isRaining() {
        return world.func_72896_J();
    }

    public boolean isThundering() {
        return world.func_72911_I();
    }

    public boolean isRainingAt(Location pos) {
        return world.func_175727_C(pos.toBlockPos());
    }

    public String getBlockAtLocation(Location pos) {
        try {
            // A NullPointerException anywhere in the chain yields an empty string instead. The
            // result is interned, so the identity comparisons below match equal names.
            return world.func_180495_p(pos.toBlockPos()).func_177230_c().func_149739_a().replaceAll("tile.", "").intern();
        } catch (NullPointerException e){
            return "";
        }
    }

    public boolean isBlockAtLocation(String blockAtPos, String blockName) {
        // Both sides are interned, so identity here means equal content.
        return blockAtPos.intern() == blockName.intern();
    }

    public boolean areBlocksAtLocation(String blockAtPos, List<String> blockNames) {
        return blockNames.contains(blockAtPos.intern());
    }

    /**
     * The start is raised 1.6 on Y from pos. With center set, the end moves 0.5 along each axis
     * into the block. A null trace result gives an empty Location.
     */
    public Location rayTraceFromTo(Location pos, Location bPos, boolean center) {
        double offset = center ? 0.5 : 0.0;

        RayTraceResult result = world.func_72933_a(new Vec3d(pos.getX(), pos.getY() + 1.6, pos.getZ()), new Vec3d(bPos.getX() + offset, bPos.getY() + offset, bPos.getZ() + offset));

        return result != null ? new Location(result.func_178782_a()) : new Location();
    }

    public int getHighestBlockAt(Location pos) {
        return world.func_175672_r(pos.toBlockPos()).func_177956_o();
    }

    public boolean canSnowAt(Location pos) {
        return world.func_175708_f(pos.toBlockPos(), false);
    }

    public int getBiome(Location pos) {
        return Biome.func_185362_a(world.func_180494_b(pos.toBlockPos()));
    }

    public String getBiomeName(int id) {
        // Strips "biome", ".name", all remaining dots and all spaces, so "Extreme Hills" becomes
        // "ExtremeHills".
        return Biome.func_150568_d(id).func_185359_l().replaceAll("biome", "").replaceAll("\\.name", "").replaceAll("\\.", "").replaceAll(" ", "");
    }

    public Type[] getBiomeTypes(int id) {
        return BiomeDictionary.getTypes(Biome.func_150568_d(id)).toArray(new Type[0]);
    }

    /**
     * Joins type names with ", ". An empty array returns "". The literal "" is interned, so the
     * identity test detects the first entry.
     */
    public String listBiomeTypes(Type[] types) {
        String list = "";
        for (Type type : types) {
            if (list.intern() == "") {
                list = type.getName();
            } else {
                list = list + ", " + type.getName();
            }
        }

        return list;
    }

    /**
     * Exact, case-sensitive match of each type's toString against the given string.
     */
    public boolean isBiomeType(int id, String type) {
        Type[] biomeTypes = getBiomeTypes(id);
        for (Type t : biomeTypes) {
            if (t.toString().intern() == type.intern()) {
                return true;
            }
        }

        return false;
    }

    public Location getNearbyStructures(String structure) {
        // Redefines world from the player first, so the search runs in the player's own world. The
        // cast that follows requires a server world.
        defineWorld(playerEnvoy.player);

        return new Location(((WorldServer) world).func_72863_F().func_180513_a(world, structure, playerEnvoy.getLocation().toBlockPos(), false));
    }

    public static void initializeLists() {
        structureTypes = new ArrayList<String>();
        structureTypes.add("Stronghold");

        // Only "Stronghold" is listed when Ambassador.VERSION starts with "1.10". Otherwise seven
        // more types follow.
        if (!Ambassador.VERSION.startsWith("1.10")) {
            structureTypes.add("Monument");
            structureTypes.add("Fortress");
            structureTypes.add("Mineshaft");
            structureTypes.add("Mansion");
            structureTypes.add("EndCity");
            structureTypes.add("Temple");
            structureTypes.add("Village");
        }

        // Several blocks appear under both an underscored and a camelCase name, so a match
        // succeeds whichever form getBlockAtLocation returns.
        strongholdBlocks = new ArrayList<String>();
        strongholdBlocks.add("stone_slab"); //Stone Slab
        strongholdBlocks.add("stonebrick"); //Stone Bricks
        strongholdBlocks.add("stone_brick_stairs"); //Stone Stairs
        strongholdBlocks.add("iron_door"); //Iron Door
        strongholdBlocks.add("bookshelf"); //Bookshelf
        strongholdBlocks.add("end_portal_frame"); //Portal Frame
        strongholdBlocks.add("stonebricksmooth"); //Cracked Stone Bricks
        strongholdBlocks.add("monsterStoneEgg"); //Silverfish Stone
        strongholdBlocks.add("doorIron"); //Iron Door
        strongholdBlocks.add("fenceIron"); //Iron Bars
        strongholdBlocks.add("endPortalFrame"); //Portal Frame

        fortressBlocks = new ArrayList<String>();
        fortressBlocks.add("nether_brick"); //Nether Bricks
        fortressBlocks.add("nether_brick_fence"); //Nether Fence
        fortressBlocks.add("nether_brick_stairs"); //Brick Stairs
        fortressBlocks.add("netherBrick"); //Nether Bricks
        fortressBlocks.add("netherFence"); //Nether Fence
        fortressBlocks.add("stairsNetherBrick"); //Brick Stairs

        monumentBlocks = new ArrayList<String>();
        monumentBlocks.add("prismarine"); //Prismarine
        monumentBlocks.add("sea_lantern");
        monumentBlocks.add("seaLantern"); //Sea Lantern

        endHouseBlocks = new ArrayList<String>();
        endHouseBlocks.add("purpurBlock"); //Purpur Block
        endHouseBlocks.add("purpurSlab"); //Purpur Slab
        endHouseBlocks.add("stairsPurpur"); //Purpur Stairs
        endHouseBlocks.add("endBricks"); //End Stone Bricks
        endHouseBlocks.add("endRod"); //End Rod

        endPortalBlocks = new ArrayList<String>();
        endPortalBlocks.add("end_portal_frame");
        endPortalBlocks.add("endPortalFrame");
        endPortalBlocks.add("portal");

        mineshaftBlocks = new ArrayList<String>();
        // "wood" also appears in mansionBlocks, so that name alone matches both lists.
        mineshaftBlocks.add("wood"); //Oak Wood
        mineshaftBlocks.add("fence"); //Oak Fence
        mineshaftBlocks.add("rail"); //Rails

        mansionBlocks = new ArrayList<String>();
        mansionBlocks.add("woolCarpet"); //Red Carpet
        mansionBlocks.add("wood"); //Dark Oak Wood
        mansionBlocks.add("stonebrick"); //Stone Bricks
        mansionBlocks.add("thinGlass"); //Stained Glass Panes
    }
}
