package net.selnolor.embassy.actualmusic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The music program as the mod sees it, in place of the native library: it records what it is
 * told.
 */
class RecordingInterface extends Interface {
    /**
     * Synchronized so a test can read the list while calls are added from another thread.
     */
    final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    @Override
    public boolean openWindow () {
        calls.add("window");
        return true;
    }

    @Override
    public boolean tellZone (int zone, int dim, int ax, int ay, int az, int bx, int by, int bz, String title, String sub) {
        // Records only the zone id, title and x range, for example "zone 420 Camp -8..8".
        calls.add("zone " + zone + " " + title + " " + ax + ".." + bx);
        return true;
    }

    @Override
    public boolean doDefsUpdate (Defs defs) {
        // Updates report success without being recorded.
        return true;
    }

    @Override
    public boolean doLangUpdate (Lang language) {
        return true;
    }

    @Override
    boolean doFullUpdate (Data fullData) {
        return true;
    }

    @Override
    void giveKillSig () {
        calls.add("kill");
    }
}
