/*
 * Loads a native library and runs it on its own thread, and holds the static state that ServerZone
 * and Updater share. init reads the library folder from AMLocation.txt in the config folder,
 * creating that file with the default folder if it is missing. It then loads ActualMusic.dll,
 * creates the instance, Data and Lang, and starts this thread, which passes the folder to the
 * native startSystem, followed by the Updater thread. If the library cannot be linked, nothing is
 * created and active stays false.
 */
package net.selnolor.embassy.actualmusic;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import net.selnolor.embassy.ModClass;
import net.selnolor.embassy.network.NetworkController;

public class Interface extends Thread {
    /**
     * Needs init to have succeeded, because instance is null otherwise.
     */
    public static class ShutdownHook extends Thread {
        @Override
        public void run () {
            Interface.instance.giveKillSig();
        }
    }

    /**
     * Set only after the library has loaded and both threads have started.
     */
    public static boolean active = false;
    public static Interface instance;
    public static Lang lang;
    public static Data data;
    public static NetworkController networkController;
    /**
     * Keyed by the zone number in the zones file, and filled by ServerZone.Load.
     */
    public static HashMap<Integer, ServerZone> serverZones = new HashMap<>();
    private String dir;

    private native void startSystem (String path);

    public native boolean openWindow ();

    public native boolean tellZone (int zone, int dim, int ax, int ay, int az, int bx, int by, int bz, String title, String sub);

    public native boolean doDefsUpdate (Defs defs);

    public native boolean doLangUpdate (Lang language);

    native boolean doFullUpdate (Data fullData);

    native boolean verifyBiomes ();

    native void giveKillSig ();

    public static void init () {
        new File(ModClass.confDir).mkdirs();
        String folder = ModClass.mod_AM_Dir;
        File locationFile = new File(ModClass.confDir, "AMLocation.txt");

        // Only the first line of the file is used as the folder.
        try (BufferedReader reader = new BufferedReader(new FileReader(locationFile))) {
            folder = reader.readLine();
        } catch (FileNotFoundException e) {
            // When the file is missing, the default folder is written to it and also used for this
            // run. Other read errors also leave the default in place.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(locationFile))) {
                locationFile.createNewFile();
                writer.write(folder);
            } catch (IOException e1) {
            }
        } catch (IOException e) {
        }

        try {
            // The library is loaded before any object is created, so an UnsatisfiedLinkError
            // leaves instance, data and lang unset.
            System.load(folder + "/ActualMusic.dll");
            System.out.println("ActualMusic Loaded Successfully!");
            instance = new Interface();
            data = new Data();
            data.initializeLists();
            lang = new Lang();
            // dir must be set before start(), because run() passes it to startSystem.
            instance.dir = folder;
            instance.setName("ActualMusic: Main Thread ");
            instance.start();
            (new Updater()).start();
            active = true;
        } catch (UnsatisfiedLinkError e) {
            System.out.println("ActualMusic not found.  Skipping...");
        }
    }

    public void run () {
        instance.startSystem(this.dir);
    }
}
