package net.selnolor.embassy.logic;

//--- jDoc Section --->

/**
<b/><u/>Description:</u></b>
<br/>
<br/>
(x) Prints the given message together with a stack trace.
 */
public class SelnolorIsStupidException extends Exception{

	/**
	 * Never throws to the caller; the exception exists only so printStackTrace shows where this
	 * was called from.
	 */
	public static void likeIMeanReallyStupid(String Foks_says_something_stupid_again){
		try{
			throw new SelnolorIsStupidException();
		}
		catch(SelnolorIsStupidException foksIsStupid){
			System.out.print("\n\n[EMBASSY AUSPICE] " + Foks_says_something_stupid_again + " Tamsin is stupid!\n\n");
			foksIsStupid.printStackTrace();
		}
	}

}
