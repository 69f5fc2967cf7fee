/*
 * Keeps per-world zones, each made of two corner vectors, a dimension, a title and a subtitle, in
 * a tab-separated ActualMusic.zones file. Load finds the world folder, stores it in the static dir
 * and parses each line into Interface.serverZones. Save writes every map entry back in the same
 * column order. Save uses dir, so it relies on Load having set it.
 */
package net.selnolor.embassy.actualmusic;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.stream.Stream;

import net.minecraft.util.math.Vec3i;

public class ServerZone {
    public Vec3i a;
    public Vec3i b;
    public int dim;
    public String tit;
    public String sub;
    public static File dir;

    public ServerZone (int _d, Vec3i _a, Vec3i _b, String _tit, String _sub) {
        this.dim = _d;
        this.a = _a;
        this.b = _b;
        this.tit = _tit;
        this.sub = _sub;
    }

    public static void Load (File _dir, String _name) {
        // The first try is a "saves" folder. For example, an absolute path ending in "/game/."
        // becomes "/game/.saves" and then "/game/saves". If that folder has no entry named _name,
        // the second try is _dir itself.
        File f = new File(new File((_dir.getAbsolutePath() + "saves").replace(".saves", "saves")), _name);
        if (!f.exists()) {
            f = new File(_dir, _name);
            if (!f.exists()) {
                // When neither folder exists, dir and the zone map are left unchanged.
                return;
            }
        }

        dir = f;
        final File zonesFile = new File(dir, "ActualMusic.zones");
        if (zonesFile.exists()) {
            try (Stream<String> lines = Files.lines(zonesFile.toPath())) {
                lines.forEach((line) -> {
                    String[] ln = line.split("\t");
                    // Lines with fewer than 8 fields are skipped. For example,
                    // "3\t0\t1\t2\t3\t4\t5\t6" gives zone 3 in dimension 0 with a=(1,2,3),
                    // b=(4,5,6) and an empty title and subtitle.
                    if (ln.length >= 8) {
                        int i = Integer.parseInt(ln[0]);
                        int d = Integer.parseInt(ln[1]);
                        Vec3i m = new Vec3i(Integer.parseInt(ln[2]), Integer.parseInt(ln[3]), Integer.parseInt(ln[4]));
                        Vec3i M = new Vec3i(Integer.parseInt(ln[5]), Integer.parseInt(ln[6]), Integer.parseInt(ln[7]));
                        String ti = "";
                        String su = "";
                        if (ln.length >= 9) {
                            ti = ln[8];
                        }

                        if (ln.length >= 10) {
                            su = ln[9];
                        }

                        // Entries are added to the existing map without clearing it, so a
                        // duplicate id keeps the last line's zone.
                        Interface.serverZones.put(i, new ServerZone(d, m, M, ti, su));
                    }

                });
            } catch (Exception e) {
            }

            // A number that fails to parse ends the stream early: the lines before it stay loaded,
            // and "Loaded" is still printed.
            System.out.print("\n\n" + zonesFile + " Loaded\n\n");
        } else {
            System.out.print("\n\n" + zonesFile + " Doesn't exist\n\n");
        }

    }

    public static void Save () {
        File file = new File(dir, "ActualMusic.zones");
        ArrayList<String> lines = new ArrayList<>();

        // Lines come out in HashMap key order, not in the order they were loaded.
        for (int i : Interface.serverZones.keySet()) {
            String sep = "\t";
            ServerZone zone = Interface.serverZones.get(i);
            String line = i + sep;
            line = line + zone.dim + sep;
            line = line + zone.a.func_177958_n() + sep + zone.a.func_177956_o() + sep + zone.a.func_177952_p() + sep;
            line = line + zone.b.func_177958_n() + sep + zone.b.func_177956_o() + sep + zone.b.func_177952_p() + sep;
            // Every line gets all ten fields, so Load reads title and subtitle back even when they
            // are empty.
            line = line + zone.tit + sep + zone.sub;
            lines.add(line);
        }

        try {
            // The file is written again from scratch.
            Files.write(file.toPath(), lines, Charset.forName("UTF-8"));
            System.out.print("\n\n" + file + " Saved\n\n");
        } catch (Exception e) {
            System.out.print("\n\n" + file + " Couldn't be saved: " + e + "\n\n");
        }
    }
}
