package net.selnolor.embassy.logic.common;

import net.minecraft.entity.Entity;

//--- jDoc Section --->

/**
<b/><u/>Description:</u></b>
<br/>
<br/>
(x) Text editing methods
 */
public class Grammar{

	/** Method: toDisplayCase
	 * Capitalizes the first letter and every letter following a delimiter, lowercases the rest*/
	public static String toDisplayCase(String s){
		// Checked against the already converted character, so a delimiter's case never matters.
		final String ACTIONABLE_DELIMITERS = " '-/"; // these cause the character following to be capitalized
		StringBuilder sb = new StringBuilder();
		boolean capNext = true;
		// A null string throws; an empty string returns empty.
		for(char c : s.toCharArray())
		{
			c = capNext ? Character.toUpperCase(c) : Character.toLowerCase(c);
			sb.append(c);
			capNext = (ACTIONABLE_DELIMITERS.indexOf(c) >= 0);
		}
		return sb.toString();
	}

	/** Method: modIDFormatter
	 * Capitalizes the first letter, lowercases the rest*/
	public static String modIDFormatter(String s){
		StringBuilder sb = new StringBuilder();
		// The array is rebuilt on each pass, so long strings cost quadratic time.
		for(int i = 0; i < s.toCharArray().length; i++){
			char c = s.toCharArray()[i];
			c = i == 0 ? Character.toUpperCase(c) : Character.toLowerCase(c);
			sb.append(c);
		}
		return sb.toString();
	}

	/** Method: capitalizeFirstLetter
	 * Capitalizes the first letter, leaves the rest unchanged*/
	public static String capitalizeFirstLetter(String s){
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < s.toCharArray().length; i++){
			char c = s.toCharArray()[i];
			c = i == 0 ? Character.toUpperCase(c) : c;
			sb.append(c);
		}
		return sb.toString();
	}

	/** Method: uncapitalizeFirstLetter
	 * Lowercases the first letter, leaves the rest unchanged*/
	public static String uncapitalizeFirstLetter(String s){
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < s.toCharArray().length; i++){
			char c = s.toCharArray()[i];
			c = i == 0 ? Character.toLowerCase(c) : c;
			sb.append(c);
		}
		return sb.toString();
	}
	
	public static String getMobRealName( Entity entity ){
		// Case-sensitive removal anywhere in the name, so "EntityZombie" becomes "Zombie" and any
		// inner "class" is cut too.
		return entity.getClass().getSimpleName().replaceAll("entity", "").replaceAll("Entity", "").replaceAll("class", "").replaceAll("Class", "");
	}

	/** Method: getMobCoolName
	 * The entity's own display name, as the player reads it*/
	public static String getMobCoolName( Entity entity ){
		return entity.func_70005_c_();
	}

}
