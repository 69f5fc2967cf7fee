/*
 * Builds a table of every biome id from 0 to 255 as two parallel lists, a space-free biome name
 * and its BiomeDictionary type names, both indexed by the id. Interface.doDefsUpdate takes a Defs
 * instance.
 */
package net.selnolor.embassy.actualmusic;

import java.util.ArrayList;
import java.util.Set;

import net.selnolor.embassy.logic.common.Grammar;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;

public class Defs {
    private ArrayList<String> biomeNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> biomeTypes = new ArrayList<>();

    public Defs () {
        biomeNames.clear();
        biomeTypes.clear();

        // Empty ids still add "NULL" and an empty type list, so both lists stay at 256 entries and
        // stay aligned by id.
        for (int i = 0; i < 256; i++) {
            Biome b = Biome.func_185357_a(i);
            String name = b == null ? "NULL" : b.func_185359_l();
            biomeNames.add(name.replaceAll(" ", ""));
            if (b != null) {
                Set<BiomeDictionary.Type> types = BiomeDictionary.getTypes(b);
                ArrayList<String> array = new ArrayList<>();
                for (BiomeDictionary.Type t : types) {
                    // For example, a type whose display-case name is "Sandy Beach" is stored as
                    // "SandyBeach".
                    array.add(Grammar.toDisplayCase(t.getName()).replaceAll(" ", ""));
                }
                biomeTypes.add(array);
            } else {
                biomeTypes.add(new ArrayList<>());
            }
        }
    }
}
