package net.selnolor.embassy.logic.common;

import net.selnolor.embassy.logic.sided.AbstractGameEnvoy;
import net.selnolor.embassy.logic.sided.AbstractPlayerEnvoy;
import net.selnolor.embassy.logic.sided.AbstractWorldEnvoy;
import net.selnolor.embassy.logic.sided.ClientGameEnvoy;
import net.selnolor.embassy.logic.sided.ServerGameEnvoy;
import net.selnolor.embassy.logic.sided.ServerPlayerEnvoy;
import net.selnolor.embassy.logic.sided.ServerWorldEnvoy;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.relauncher.Side;

//--- jDoc Section --->

/**
<b/><u/>Description:</u></b>
<br/>
<br/>
(x) Single-class delegation to the sided Envoys.<br/>
Keeps the envoys of the running game and, on the client, of the integrated server up to date.
*/
public class Ambassador{

	public static final String VERSION = "1.11.2";

	public static boolean DEBUG = false;

	public static int timing = 0;


	public static AbstractGameEnvoy gameEnvoy;

	public static AbstractPlayerEnvoy playerEnvoy;

	public static AbstractWorldEnvoy worldEnvoy;

	// Integrated server envoy collection.
	public static ServerGameEnvoy intServGameEnvoy;

	public static ServerPlayerEnvoy intServPlayerEnvoy;

	public static ServerWorldEnvoy intServWorldEnvoy;

	public static boolean intServRunning = false;


	/**
	 * Any side other than CLIENT or SERVER leaves gameEnvoy unset and initialize() throws
	 * NullPointerException.
	 */
	public static void initialize(Side side){
		FMLLog.info("Embassy is initializing.");
		if(side == Side.CLIENT){ // Regardless of integrated server
			gameEnvoy = new ClientGameEnvoy();
		}
		if(side == Side.SERVER){
			gameEnvoy = new ServerGameEnvoy();
		}
		gameEnvoy.initialize();
		FMLLog.info("Embassy has initialized successfully.");
	}
	/**
	 * Called from the server tick with Side.SERVER; on a client game the integrated server's
	 * envoys are still refreshed on that call.
	 */
	public static synchronized void update(Side side){
		if(gameEnvoy instanceof ClientGameEnvoy){
			if(side == Side.CLIENT){
				timing++;
				gameEnvoy.update();
			}
			// The integrated server envoy is built lazily on the first tick it is seen running and
			// reused until it stops.
			if( ((ClientGameEnvoy) gameEnvoy).getGame().func_71387_A() ){ // We need to do this regardless of side.
				if(intServGameEnvoy == null){
					intServGameEnvoy = new ServerGameEnvoy();
					intServGameEnvoy.initialize();
				}
				// The flag is set before update so the getBestServer methods already point at the
				// integrated envoys.
				intServRunning = true;
				intServGameEnvoy.update();
			}else{
				// In case we're destroying an existing copy, we are also clearing other copies, like player and world
				intServGameEnvoy = null;
				intServPlayerEnvoy = null;
				intServWorldEnvoy = null;
				intServRunning = false;
			}
		}else if(side == Side.SERVER){
			timing++;
			gameEnvoy.update();
		}
	}


	/**
	 * While an integrated server runs these return its envoys, which may still be null for player
	 * and world.
	 */
	public static AbstractGameEnvoy getBestServerGameEnvoy(){
		if(intServRunning){
			return intServGameEnvoy;
		}
		return gameEnvoy;
	}

	public static AbstractPlayerEnvoy getBestServerPlayerEnvoy(){
		if(intServRunning){
			return intServPlayerEnvoy;
		}
		return playerEnvoy;
	}

	public static AbstractWorldEnvoy getBestServerWorldEnvoy(){
		if(intServRunning){
			return intServWorldEnvoy;
		}
		return worldEnvoy;
	}

	public static void setItemStackSize(ItemStack itemStack, int set){
		itemStack.func_190920_e(set);
	}


	/**
	 * No clamp: adding a negative amount can drive the size to zero or below.
	 */
	public static void addItemStackSize(ItemStack itemStack, int add){
		itemStack.func_190920_e(itemStack.func_190916_E() + add);
	}

}
