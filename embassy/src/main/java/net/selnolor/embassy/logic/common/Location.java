package net.selnolor.embassy.logic.common;

import java.util.Objects;

import net.minecraft.util.math.BlockPos;

//--- jDoc Section --->

/**
<b/><u/>Description:</u></b>
<br/>
<br/>
(x) Objectify a basic point, handle simple point operations such as translation and conversion to block positions
 */

public class Location{
	
	private double x, y, z;
	
	@Override
	public boolean equals(Object o){
		// Exact double comparison: 1.0 and 0.9999999 are different locations.
		if(o instanceof Location){
			Location l = (Location) o;
			return l.getX() == getX() && l.getY() == getY() && l.getZ() == getZ();
		}
		return false;
	}
	
	@Override
	public int hashCode(){
		// Built from the coordinates, as equals is; adding 0.0 folds -0.0 into 0.0, which equals
		// treats as the same.
		return Objects.hash(x + 0.0D, y + 0.0D, z + 0.0D);
	}

	/** Method: distance
	 * Returns 99999 when either location has a Y of zero.*/
	public static double calculateDistance(Location a, Location b){
		// Y of 0 is treated as unset, so such a point reports 99999 even when next to the other.
		if(a.getY() == 0.0D || b.getY() == 0.0D){
			return 99999.0D;
		}
		double d0 = a.getX() - b.getX();
		double d1 = a.getY() - b.getY();
		double d2 = a.getZ() - b.getZ();
		return Math.sqrt( d0*d0 + d1*d1 + d2*d2);
	}
	
	/** Method: checkIfWithin
	 * Use cases: check whether the location is within an AABB*/
	public boolean checkIfWithin(double x1, double y1, double z1, double x2, double y2, double z2){
		return getX() >= x1 &&
				getX() <= x2 &&
				getY() >= y1 &&
				getY() <= y2 &&
				getZ() >= z1 &&
				getZ() <= z2;
	}
	
	public Location(){
		x = 0.0D;
		y = 0.0D;
		z = 0.0D;
	}
	
	public Location(double _x, double _y, double _z){
		x = _x;
		y = _y;
		z = _z;
	}
	
	public Location(int _x, int _y, int _z){
		x = _x;
		y = _y;
		z = _z;
	}
	
	public Location(BlockPos pos){
		// A null position leaves the point at 0,0,0.
		if(pos == null){
			return;
		}
		x = pos.func_177958_n();
		y = pos.func_177956_o();
		z = pos.func_177952_p();
	}
	
	public double getX(){
		return x;
	}
	
	public double getY(){
		return y;
	}
	
	public double getZ(){
		return z;
	}

 	public Location up(){
		return up( 1 );
	}

 	public Location down(){
		return down( 1 );
	}
	
 	public Location north(){
		return north( 1 );
	}
	
 	public Location east(){
		return east( 1 );
	}
	
 	public Location south(){
		return south( 1 );
	}
	
 	public Location west(){
		return west( 1 );
	}

 	public Location up(int a){
		return new Location( x, y+a, z );
	}

 	public Location down(int a){
		return new Location( x, y-a, z );
	}
	
 	/**
 	 * North is negative Z and south positive Z; east is positive X.
 	 */
 	public Location north(int a){
		return new Location( x, y, z-a );
	}
	
 	public Location east(int a){
		return new Location( x+a, y, z );
	}
	
 	public Location south(int a){
		return new Location( x, y, z+a );
	}
	
 	public Location west(int a){
		return new Location( x-a, y, z );
	}
	
	/**
	 * Unlike the direction methods, this changes this object rather than returning a copy.
	 */
	public Location relocate( double _x, double _y, double _z ){
		x = _x;
		y = _y;
		z = _z;
		return this;
	}
	
	public Location relocate( int _x, int _y, int _z ){
		x = _x;
		y = _y;
		z = _z;
		return this;
	}
	
	/**
	 * BlockPos floors each coordinate, so -0.5 maps to block -1.
	 */
	public BlockPos toBlockPos(){
		return new BlockPos(x, y, z);
	}
	
}
