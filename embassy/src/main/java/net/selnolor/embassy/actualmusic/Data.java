/*
 * Reads the client's game state on each call to doFullUpdate and keeps the results in this class's
 * fields for other code to read. An update reads, in order, the screen and volumes, boss names,
 * nearby structures, biomes, weather, server identity, then the player's position, mobs, health,
 * potions and riding state, and ends by sending requests to the server. Block names from
 * getBlockAtLocation are interned so they can be compared with ==, and the static lists built by
 * initializeLists feed the block scan in determineProximity. The sweep counter paces that scan and
 * the structure requests so they run on one update in ten, and only while serverInstalled is true.
 */
package net.selnolor.embassy.actualmusic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.selnolor.embassy.logic.common.Grammar;
import net.selnolor.embassy.actualmusic.network.HeartBeatPacket;
import net.selnolor.embassy.actualmusic.network.HordePacket;
import net.selnolor.embassy.actualmusic.network.OPPacket;
import net.selnolor.embassy.actualmusic.network.ServerZonePacket;
import net.selnolor.embassy.actualmusic.network.StructurePacket;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiBossOverlay;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityEnderCrystal;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class Data {
	
	/**
	 * Labels for the eight structure categories, filled by initializeLists.
	 */
	public static ArrayList<String> structureTypes;
	
	/**
	 * Each list holds block names as getBlockAtLocation returns them. One name can sit in several
	 * lists: "stonebrick" is in both the stronghold and mansion lists, and "wood" in both the
	 * mineshaft and mansion lists. A single block then counts toward each matching total.
	 */
	public static ArrayList<String> strongholdBlocks; 
	public static ArrayList<String> fortressBlocks; 
	public static ArrayList<String> monumentBlocks;
	public static ArrayList<String> endHouseBlocks;
	public static ArrayList<String> endPortalBlocks;
	public static ArrayList<String> mineshaftBlocks;
	public static ArrayList<String> mansionBlocks;
	
	/**
	 * Block counts from the last determineProximity scan. Each is reset to zero at the start of
	 * every scan.
	 */
	private static int airProximity, waterProximity = 0, strongholdProximity = 0,
			netherFortProximity = 0, oceanTempleProximity = 0, endHouseProximity = 0,
			mineshaftProximity = 0, mansionProximity = 0, farmProximity = 0;
	
	/**
	 * Instance method that builds the static lists. It must run before determineProximity, because
	 * areBlocksAtLocation calls contains on these lists.
	 */
	public void initializeLists() {
		
		structureTypes = new ArrayList<String>();
		structureTypes.add("Stronghold");
		structureTypes.add("Monument");
		structureTypes.add("Fortress");
		structureTypes.add("Mineshaft");
		structureTypes.add("Mansion");
		structureTypes.add("EndCity");
		structureTypes.add("Temple");
		structureTypes.add("Village");
		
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
	
	/**
	 * Compares by identity after interning both strings, so the result matches equals. A call with
	 * a null argument throws.
	 */
	public static boolean isBlockAtLocation(String blockAtPos, String blockName)
	{
		return blockAtPos.intern() == blockName.intern();
	}
	
	/**
	 * The contains check uses equals, so interning the argument has no effect on the result.
	 */
	public static boolean areBlocksAtLocation(String blockAtPos, List<String> blockNames)
	{
		return blockNames.contains(blockAtPos.intern());
	}
	
	public static String getBlockAtLocation(BlockPos pos)
	{
		try
		{
			// The result has "tile." removed and is interned, so callers can compare it with ==
			// against string literals, which are interned too.
			return Minecraft.func_71410_x().field_71441_e.func_180495_p(pos).func_177230_c().func_149739_a().replaceAll("tile.", "").intern();
		}
		catch(NullPointerException e)
		{
			// A NullPointerException anywhere in the chain gives an empty string, which matches no
			// name in any list.
			return "";
		}
	}
	
	/**
	 * Scans a box 15 wide, 7 high and 15 deep around pos, which is 1575 positions. Each position
	 * adds one to every counter whose name or list it matches. underwater later requires more than
	 * 290 water blocks out of these 1575.
	 */
	private static void determineProximity(BlockPos pos)
	{
		Minecraft.func_71410_x().field_71424_I.func_76320_a("Determine Proximities");
		airProximity = 0;
		waterProximity = 0;
		strongholdProximity = 0;
		netherFortProximity = 0;
		oceanTempleProximity = 0;
		endHouseProximity = 0;
		mineshaftProximity = 0;
		mansionProximity = 0;
		farmProximity = 0;
		int RADIUS = 7; int HEIGHT = 3; BlockPos p; String b;
		for (int x = -RADIUS; x <= RADIUS; x++) {
			for (int y = -HEIGHT; y <= HEIGHT; y++) {
				for (int z = -RADIUS; z <= RADIUS; z++)
				{
					p = new BlockPos(pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z);
					b = getBlockAtLocation(p);
					if(isBlockAtLocation(b, "air"))
						airProximity++;
					if(isBlockAtLocation(b, "water"))
						waterProximity++;
					if(isBlockAtLocation(b, "farmland"))
						farmProximity++;
					if(areBlocksAtLocation(b, strongholdBlocks))
						strongholdProximity++;
					if(areBlocksAtLocation(b, fortressBlocks))
						netherFortProximity++;
					if(areBlocksAtLocation(b, monumentBlocks))
						oceanTempleProximity++;
					if(areBlocksAtLocation(b, endHouseBlocks))
						endHouseProximity++;
					if(areBlocksAtLocation(b, mineshaftBlocks))
						mineshaftProximity++;
					if(areBlocksAtLocation(b, mansionBlocks))
						mansionProximity++;
				}
			}
		}
		Minecraft.func_71410_x().field_71424_I.func_76319_b();
	}
	
	/**
	 * Estimates the health still to be lost from effects now active. Regeneration counts as
	 * negative damage, and starving returns 999999.
	 */
	public int getRemainingDamageOverTime()
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		int dmg = 0, dmgNotAbsorbed = 0, dmgAbsorbed = 0, ad = 0, at = 0;
		for (PotionEffect p : player.func_70651_bq())
		{
			String name = p.func_76453_d().replaceAll("effect.", "").toLowerCase();
			// The absorption pool is 4 per level (amplifier 1 gives 8), and at is how long that
			// pool lasts.
			if (name.intern() == "absorption") { ad = (p.func_76458_c() + 1) * 4; at = p.func_76459_b(); }
		}
		for (PotionEffect p : player.func_70651_bq())
		{
			String name = p.func_76453_d().replaceAll("effect.", "").toLowerCase();
			if (name.intern() == "regeneration") {
				// Regeneration heals once every 50 >> amplifier ticks: 50 at amplifier 0 and 25 at
				// amplifier 1. Math.max keeps the divisor at 1 or more once the shift reaches
				// zero.
				dmg -= p.func_76459_b() / Math.max(1, 50 >> p.func_76458_c());
			}
			if (name.intern() == "poison") {
				// d is all poison ticks left; dna counts only those after absorption ends.
				// Example: poison amplifier 0 for 200 with absorption amplifier 0 for 100 gives d
				// = 8, dna = 4, 4 absorbed against a pool of 4, so 4 counts.
				int d = (p.func_76459_b() / (p.func_76458_c() == 0 ? 25 : 12));
				int dna = ((p.func_76459_b() - at) / (p.func_76458_c() == 0 ? 25 : 12));
				dmgAbsorbed += d - dna;
				dmgNotAbsorbed += dna;
			}
			if (name.intern() == "wither") {
				// Wither ticks every 40, 20 or 10 at amplifier 0, 1 or 2 and above, and is split
				// by the absorption time the same way as poison.
				int d = (p.func_76459_b() / (p.func_76458_c() == 0 ? 40 : p.func_76458_c() == 1 ? 20 : 10));
				int dna = ((p.func_76459_b() - at) / (p.func_76458_c() == 0 ? 40 : p.func_76458_c() == 1 ? 20 : 10));
				dmgAbsorbed += d - dna;
				dmgNotAbsorbed += dna;
			}
		}
		// Absorbed damage is reduced by the absorption pool but not below zero; unabsorbed damage
		// counts fully, on top of the regeneration subtracted earlier.
		dmg += dmgNotAbsorbed + Math.max(0, dmgAbsorbed - ad);
		
		// starving counts as unbounded damage
		if (player.func_71024_bL().func_75116_a() < 1) {
			dmg = 999999;
		}
		return Math.max(0, dmg);
	}
	
	/**
	 * Counts villager entities in a 64 by 16 by 64 box centred on the player.
	 */
	public static int getNearbyVillagers()
	{
		Minecraft.func_71410_x().field_71424_I.func_76320_a("Nearby Villagers");
		BlockPos pos = Minecraft.func_71410_x().field_71439_g.func_180425_c();
		int v = 0;
		for (Entity e : Minecraft.func_71410_x().field_71441_e.func_72872_a(Entity.class,
				new AxisAlignedBB(pos.func_177958_n() - 32, pos.func_177956_o() - 8, pos.func_177952_p() - 32,
				pos.func_177958_n() + 32, pos.func_177956_o() + 8, pos.func_177952_p() + 32)))
		{
			if(e instanceof EntityVillager)
				v++;
		}
		Minecraft.func_71410_x().field_71424_I.func_76319_b();
		return v;
	}
	
	/**
	 * Order matters: structure flags and waterProximity are read before the network block at the
	 * end can change the counters or sweep.
	 */
	public void doFullUpdate()
	{
		
		Minecraft.func_71410_x().field_71424_I.func_76320_a("ActualMusic Update");
		if (forgeLoading) forgeLoading = false;
		Minecraft game = Minecraft.func_71410_x();
		EntityPlayer player = game.field_71439_g;
		WorldClient world = game.field_71441_e;
		Minecraft.func_71410_x().field_71424_I.func_76320_a("Game");
		inGame = player != null && world != null;
		// Leaving a world clears these flags, so the next session sends the heartbeat request and
		// the definitions update again.
		if (!inGame) { serverInstalled = false; defUpdate = false; }
		// The screen's class name minus "Gui", for example GuiMainMenu becomes "MainMenu", or
		// empty with no screen.
		gui = game.field_71462_r != null ? game.field_71462_r.getClass().getSimpleName().replaceAll("Gui", "") : "";
		mainVol = game.field_71474_y.func_186711_a(SoundCategory.MASTER);
		musVol = game.field_71474_y.func_186711_a(SoundCategory.MUSIC);
		ambVol = game.field_71474_y.func_186711_a(SoundCategory.AMBIENT);
		paused = game.func_147113_T();
		worldLoading = game.field_71461_s != null;
		Minecraft.func_71410_x().field_71424_I.func_76318_c("Game");
		if (world != null) {
			bossName = "";
			bossNameBase = "";
			if (ReflectionHelper.getPrivateValue(GuiBossOverlay.class, game.field_71456_v.func_184046_j(), "field_184060_g", "mapBossInfos") != null)
			{
				List<Entity> entities = world.field_72996_f;
				for (Entity e : entities) {
					if (e.func_184222_aU() == false)
						if (e.func_70005_c_() != null) {
							// The first match sets bossName. A second match ends the loop, giving
							// "ZolAndDol" for that pair, for example "Zol" then an entity whose
							// real name contains "Dol", and "MultipleBosses" otherwise.
							if (bossName.intern() != "") {
								if ((bossName.intern() == "Zol" && Grammar.getMobRealName(e).contains("Dol")) || (bossName.intern() == "Dol" && Grammar.getMobRealName(e).contains("Zol"))) {
									bossName = "ZolAndDol";
									break;
								}
								bossName = "MultipleBosses";
								break;
							}

							bossName = Grammar.capitalizeFirstLetter(Grammar.getMobCoolName(e).replaceAll("Boss", "").replaceAll("boss", ""));
							bossNameBase = Grammar.capitalizeFirstLetter(Grammar.getMobRealName(e).replaceAll("Boss", "").replaceAll("boss", ""));
						}
				}
			}
			time = (int) world.func_72820_D();
			biomeMap.clear();
			if (player != null) {
				// Each flag needs stored coordinates whose func_177951_i value to the player is
				// below 100.
				stronghold = strongholdCoords != null && player.func_180425_c().func_177951_i(strongholdCoords) < 100;
				netherFort = fortressCoords != null && player.func_180425_c().func_177951_i(fortressCoords) < 100;
				temple = templeCoords != null && player.func_180425_c().func_177951_i(templeCoords) < 100;
				oceanTemple = monumentCoords != null && player.func_180425_c().func_177951_i(monumentCoords) < 100;
				mansion = mansionCoords != null && player.func_180425_c().func_177951_i(mansionCoords) < 100;
				endHouse = endHouseCoords != null && player.func_180425_c().func_177951_i(endHouseCoords) < 100;
				mineshaft = mineshaftCoords != null && player.func_180425_c().func_177951_i(mineshaftCoords) < 100;
				village = villageCoords != null && player.func_180425_c().func_177951_i(villageCoords) < 100;
				// Coordinates that fail the test are dropped, so the flag stays false until new
				// coordinates are stored in the public field.
				if (!stronghold)
					strongholdCoords = null;
				if (!netherFort)
					fortressCoords = null;
				if (!temple)
					templeCoords = null;
				if (!oceanTemple)
					monumentCoords = null;
				if (!mansion)
					mansionCoords = null;
				if (!endHouse)
					endHouseCoords = null;
				if (!mineshaft)
					mineshaftCoords = null;
				if (!village)
					villageCoords = null;
				biomeMap.add(Biome.func_185362_a(world.func_180494_b(player.func_180425_c())));

				// v grows to 1, 3, 6 and 10, with eight directions sampled at each step. Together
				// with the player's own position that makes 33 biome entries.
				int v = 0;
				for (int st = 1; st < 5; st++) {
					v += st;
					biomeMap.add(Biome.func_185362_a(world.func_180494_b(player.func_180425_c().func_177982_a(v, 0, 0))));
					biomeMap.add(Biome.func_185362_a(world.func_180494_b(player.func_180425_c().func_177982_a(v, 0, v))));
					biomeMap.add(Biome.func_185362_a(world.func_180494_b(player.func_180425_c().func_177982_a(0, 0, v))));
					biomeMap.add(Biome.func_185362_a(world.func_180494_b(player.func_180425_c().func_177982_a(-v, 0, v))));
					biomeMap.add(Biome.func_185362_a(world.func_180494_b(player.func_180425_c().func_177982_a(-v, 0, 0))));
					biomeMap.add(Biome.func_185362_a(world.func_180494_b(player.func_180425_c().func_177982_a(-v, 0, -v))));
					biomeMap.add(Biome.func_185362_a(world.func_180494_b(player.func_180425_c().func_177982_a(0, 0, -v))));
					biomeMap.add(Biome.func_185362_a(world.func_180494_b(player.func_180425_c().func_177982_a(v, 0, -v))));
				}
			}
			rain = world.func_72896_J() && world.func_175727_C(player.func_180425_c());
			BlockPos pos = player.func_180425_c();
			int RADIUS = 2; BlockPos p;
			int proximity = 0;
			for (int x = -RADIUS; x <= RADIUS; x++) {
					for (int z = -RADIUS; z <= RADIUS; z++) {
						p = new BlockPos(pos.func_177958_n() + x, pos.func_177956_o(), pos.func_177952_p() + z);
						BlockPos bPos = world.func_175672_r(p);
						if (getBlockAtLocation(bPos) == "snow_layer" || getBlockAtLocation(bPos.func_177984_a()) == "snow_layer"
								|| world.func_175708_f(bPos, false) || world.func_175708_f(bPos.func_177984_a(), false))
							proximity++;
					}
			}
			// A column counts if it has snow_layer or the func_175708_f check passes at its top
			// block or the block above. Snow needs rain and at least 4 of the 25 columns.
			snow = world.func_72896_J() && proximity > 3;
			storm = world.func_72911_I();
			hasSky = world.field_73011_w.func_191066_m();
			if(game.func_147104_D() != null)
			{
				serverName = game.func_147104_D().field_78847_a;
				serverIP = game.func_147104_D().field_78845_b;
			}
			else if(game.func_71401_C() != null)
			{
				serverName = game.func_71401_C().func_71221_J();
				serverIP = game.func_71401_C().func_71270_I();
			}
			if(serverIP == null)
				serverIP = "";
			// An empty or missing server name falls back to the address.
			if(serverName == null || serverName.isEmpty())
				serverName = serverIP;
		} else {
			serverName = ""; serverIP = "";
			isOp = false;
		}
		Minecraft.func_71410_x().field_71424_I.func_76318_c("Player");
		if (player != null) {
			// Brings yaw into the range -180 to 180, for example 270 becomes -90 and -200 becomes
			// 160.
			float y = player.func_189653_aC().field_189983_j; while (y > 180) {y-=360;}; while (y < -180) {y+=360;}
			yaw = y;
			// True only while sweep is from 100 to 199. That happens once per 1000-id cycle, so
			// once in ten updates, since sweep moves only when serverInstalled is true.
			if (sweep/100%10==1) determineProximity(player.func_180425_c());
			xPos = (float) player.field_70165_t; yPos = (float) player.field_70163_u; zPos = (float) player.field_70161_v;
			dim = player.field_71093_bK;
			List<Entity> crystalArray = world.func_72872_a(Entity.class,
					new AxisAlignedBB(xPos - 128, yPos - 128, zPos - 128,
							xPos + 128, yPos + 128, zPos + 128));
			int crystals = 0; for (Entity e : crystalArray) if (e instanceof EntityEnderCrystal) crystals++;
			bossFinale = false;
			// Only a boss whose base name is "Dragon" can set the finale, and only with no ender
			// crystals within 128 blocks on each axis.
			switch (bossNameBase) {
			case "Dragon":
				bossFinale = crystals == 0;
				break;
			}
			mobs.clear();
			List<EntityLiving> monsterArray = world.func_72872_a(EntityLiving.class,
					new AxisAlignedBB(xPos - 32, yPos - 32, zPos - 32,
							xPos + 32, yPos + 32, zPos + 32));
			Iterator<EntityLiving> i = monsterArray.iterator();
			while (i.hasNext()) {
				EntityLiving mob = i.next();
				// Flying mobs always count. Other hostile mobs are dropped when the func_177951_i
				// value to them exceeds 1024 or their height differs from the player's by more
				// than 8.
				if ((mob instanceof IMob || mob instanceof EntityFlying)
						&& !(player.func_180425_c().func_177951_i(mob.func_180425_c()) > 1024 && !(mob instanceof EntityFlying))
						&& !(Math.abs(mob.field_70163_u - yPos) > 8 && !(mob instanceof EntityFlying)))
					mobs.add(Grammar.getMobRealName(mob));
			}
			health = (int) player.func_110143_aJ();
			maxHealth = (int) player.func_110138_aP();
			dotRemaining = getRemainingDamageOverTime();
			skyLight = world.func_175642_b(EnumSkyBlock.SKY, new BlockPos(xPos, yPos, zPos));
			if (skyLight == 0)
				skyLight = world.func_175642_b(EnumSkyBlock.SKY, new BlockPos(xPos, yPos + 1, zPos));
			blockLight = world.func_175642_b(EnumSkyBlock.BLOCK, new BlockPos(xPos, yPos, zPos));
			// Using the previous underwater value gives hysteresis: the flag turns on at y 56 or
			// below and stays on up to y 64.
			underwater = player.func_70055_a(Material.field_151586_h) && ((player.field_70163_u <= 56) || (player.field_70163_u <= 64 && underwater)) && skyLight < 4 && waterProximity > 290;
			fishing = player.field_71104_cf != null;
			rescue = false;
			creative = player.func_184812_l_();
			spectator = player.func_175149_v();
			inBed = player.func_70608_bn();
			elytra = player.func_184613_cA();
			riding = ""; ridingBase = "";
			Entity e = player.func_184187_bx();
			if(e != null && e.func_70005_c_() != null)
			{
				riding = Grammar.capitalizeFirstLetter(Grammar.getMobCoolName(e));
				ridingBase = Grammar.capitalizeFirstLetter(Grammar.getMobRealName(e));
			}
			// When no value is given, the previous death condition is kept.
			deathCond = Grammar.capitalizeFirstLetter(player.func_189748_bU() != null ? player.func_189748_bU().field_76373_n : deathCond);
			potions.clear();
			for (PotionEffect p : player.func_70651_bq())
			{
				String s = p.func_76453_d();
				s = s.replaceAll("effect.", "").replaceAll("potion.", "");
				potions.add(Grammar.capitalizeFirstLetter(s));
			}
			// for ASK ACTIONS (Actions that ask the server something mainly about the player but sometimes about the world)
			if (ask_zoneID > 0) {
				// A pending zone request is sent once, then every ask_zone field is reset so it is
				// not sent again.
				Interface.networkController.network.sendToServer(new ServerZonePacket.ZoneReqPacket(player.func_145782_y(), ask_zoneID, ask_zoneDim,
						new Vec3i(ask_zoneX1, ask_zoneY1, ask_zoneZ1), new Vec3i(ask_zoneX2, ask_zoneY2, ask_zoneZ2),
						true, ask_zoneTit, ask_zoneSub)); ask_zoneID = 0;
				ask_zoneDim = 0; ask_zoneX1 = 0; ask_zoneY1 = 0; ask_zoneZ1 = 0; ask_zoneX2 = 0; ask_zoneY2 = 0; ask_zoneZ2 = 0; ask_zoneTit = ""; ask_zoneSub = "";
			}
			Minecraft.func_71410_x().field_71424_I.func_76318_c("Server Upkeep");
			if (!defUpdate) {
				// The definitions update is sent once per session, until leaving a world clears
				// defUpdate.
				Interface.instance.doDefsUpdate(new Defs());
				defUpdate = true;
			}
			if(!serverInstalled)
			{
				// Until serverInstalled becomes true, each update sends only a heartbeat request,
				// and no structure, horde, OP or zone requests are sent.
				Interface.networkController.network.sendToServer(new HeartBeatPacket.HeartBeatReqPacket());
			}
			else {
				// These run before the sweep loop below, so they use the same sweep value as the
				// scan check above.
				if (sweep/100 % 10 == 1) for (StructurePacket.StructureType t : StructurePacket.StructureType.values())
					Interface.networkController.network.sendToServer(new StructurePacket.StructureReqPacket(player.func_145782_y(), t));
				Interface.networkController.network.sendToServer(new HordePacket.HordeReqPacket(player.func_145782_y()));
				Interface.networkController.network.sendToServer(new OPPacket.OPReqPacket(player.func_145782_y())); 
				// advance the zone sweep by 100 ids per update, wrapping at 1000
				for (int i1 = 0; i1 < 100; i1 += 1) {
					// After 100 steps sweep has moved by exactly 100, and the zone ids sent cycle
					// through 1 to 999 and then 0.
					sweep = (sweep + 1) % 1000;
					Interface.networkController.network.sendToServer(new ServerZonePacket.ZoneReqPacket(player.func_145782_y(), sweep, false));
				}
			}
		}
		// These two calls match the two opening labelled calls made at the start of the method.
		Minecraft.func_71410_x().field_71424_I.func_76319_b();
		Minecraft.func_71410_x().field_71424_I.func_76319_b();
	}
	
	String ask_card = "", ask_cardCus = "", ask_cardSub = "";
	int ask_cardSize;
	
	boolean forgeLoading = true, worldLoading;
	boolean inGame, paused, bossFinale = false;
	public boolean isOp = false, serverInstalled = false, defUpdate = false;
	float mainVol = 1.0F, musVol = 1.0F, ambVol = 1.0F;
	String bossName = "", bossNameBase = "", gui = "";
	int currentBiome, time, dim;
	String currentBiomeName;
	/**
	 * Holds 33 entries per update while a player is present, and is cleared at the start of each
	 * update with a world.
	 */
	ArrayList<Integer> biomeMap = new ArrayList<Integer>();
	ArrayList<String> mobs = new ArrayList<String>();
	boolean rain, snow, storm, hasSky;
	int health, maxHealth, dotRemaining, blockLight, skyLight;
	float xPos, yPos, zPos, yaw;
	public int mobsAggro;
	boolean underwater, fishing, rescue, creative, spectator, inBed, elytra;
	String riding = "", ridingBase = "", deathCond = "";
	ArrayList<String> potions = new ArrayList<String>();
	
	public BlockPos templeCoords, endHouseCoords, mansionCoords, fortressCoords, 
			monumentCoords, strongholdCoords, mineshaftCoords, villageCoords;
	public boolean stronghold, netherFort, temple, oceanTemple, mansion, endHouse, mineshaft, village, farm;
	

	/**
	 * sweep stays within 0 to 999. The ask_zone fields describe one pending request, and an ID of
	 * 0 means none is pending.
	 */
	int sweep = 0, ask_zoneID, ask_zoneDim, ask_zoneX1, ask_zoneY1, ask_zoneZ1, ask_zoneX2, ask_zoneY2, ask_zoneZ2;
	String ask_zoneTit = "", ask_zoneSub = "";
	
	String serverName = "", serverIP = "";
	
}
