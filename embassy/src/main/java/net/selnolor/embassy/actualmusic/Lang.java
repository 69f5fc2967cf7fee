/*
 * Holds display strings by key, plus the language code last applied, which Updater keeps up to
 * date.
 */
package net.selnolor.embassy.actualmusic;

import java.util.HashMap;

public class Lang {
    public String old = "";
    public HashMap<String, String> strings = new HashMap<>();
}
