/*
 * Gives readable names to the game's built-in damage sources. Each constant holds the same
 * reference as the DamageSource field it reads, so code can pass these to damage calls or compare
 * an incoming source against them with ==.
 */
package net.selnolor.embassy.logic.common;

import net.minecraft.util.DamageSource;

/**
	<b/><u/>Description:</u></b>
	<br/>
	<br/>
	(x) Named shortcuts to the vanilla damage sources
 */
public class DamageType{

	/**
	 * All of these are read once, when this class is first initialized. Reading a DamageSource
	 * static field first initializes DamageSource itself, so these constants hold the values
	 * DamageSource has already set.
	 */
	public static final DamageSource IN_FIRE = DamageSource.field_76372_a;
	
	public static final DamageSource LIGHTNING_BOLT = DamageSource.field_180137_b;
	
	public static final DamageSource ON_FIRE = DamageSource.field_76370_b;
	
	public static final DamageSource LAVA = DamageSource.field_76371_c;
	
	public static final DamageSource HOT_FLOOR = DamageSource.field_190095_e;
	
	public static final DamageSource IN_WALL = DamageSource.field_76368_d;
	
	public static final DamageSource CRAMMING = DamageSource.field_191291_g;
	
	public static final DamageSource DROWN = DamageSource.field_76369_e;
	
	public static final DamageSource STARVE = DamageSource.field_76366_f;
	
	public static final DamageSource CACTUS = DamageSource.field_76367_g;
	
	public static final DamageSource FALL = DamageSource.field_76379_h;
	
	public static final DamageSource FLY_INTO_WALL = DamageSource.field_188406_j;
	
	public static final DamageSource OUT_OF_WORLD = DamageSource.field_76380_i;
	
	public static final DamageSource GENERIC = DamageSource.field_76377_j;
	
	public static final DamageSource MAGIC = DamageSource.field_76376_m;
	
	public static final DamageSource WITHER = DamageSource.field_82727_n;
	
	public static final DamageSource ANVIL = DamageSource.field_82728_o;
	
	public static final DamageSource FALLING_BLOCK = DamageSource.field_82729_p;
	
	public static final DamageSource DRAGON_BREATH = DamageSource.field_188407_q;
	
	public static final DamageSource FIREWORKS = DamageSource.field_191552_t;
	
}
