/*
 * Builds a ConfigFile in a temporary folder with one parameter each of int, float, boolean and
 * String, plus a footer. It then loads it from a missing file and from a partial one. The tests
 * check the text written with the defaults, that values come back with the type of their default,
 * and that values set after the load are what a later write saves.
 */
package net.selnolor.embassy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.selnolor.embassy.logic.common.Data.ConfigFile;

/**
 * Settings files written with their defaults and loaded back typed.
 */
public class ConfigFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ConfigFile config() {
        ConfigFile config = new ConfigFile(tmp.getRoot(), "Embassy settings");
        // The two description strings are written as a heading line and an indented second comment
        // line, as the text check below expects.
        config.addParameter("radius", new String[] {"Search radius", "in blocks"}, 32);
        config.addParameter("volume", new String[] {"Volume"}, 0.75F);
        config.addParameter("enabled", new String[] {"Enabled"}, true);
        config.addParameter("greeting", new String[] {"Greeting"}, "hello");
        config.resetFooter("end of settings");
        return config;
    }

    @Test
    public void aMissingFileIsWrittenWithDefaultsAndLoadsTyped() throws Exception {
        ConfigFile config = config();
        config.loadConfigFile();

        // Calling loadConfigFile with no name reads and writes Settings.cfg in the folder given to
        // the constructor.
        String text = new String(Files.readAllBytes(new File(tmp.getRoot(), "Settings.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("##################################################\n# Embassy settings\n"));
        assertTrue(text.contains("\n# Search radius : \n#      in blocks\n\nradius=32\n"));
        assertTrue(text.contains("\n# end of settings\n"));
        assertEquals(32, config.getValue("radius"));
        assertEquals(0.75F, config.getValue("volume"));
        assertEquals(Boolean.TRUE, config.getValue("enabled"));
        assertEquals("hello", config.getValue("greeting"));
    }

    @Test
    public void fileValuesWinAndMissingKeysTakeTheirDefault() throws Exception {
        // The file has no volume line, so volume must fall back to 0.75. "FALSE" in capitals must
        // still read as false, and "3.5x" stays a String because greeting's default is a String.
        Files.write(new File(tmp.getRoot(), "Settings.cfg").toPath(), "radius=7\nenabled=FALSE\ngreeting=3.5x\n".getBytes(StandardCharsets.UTF_8));
        ConfigFile config = config();
        config.loadConfigFile();
        assertEquals(7, config.getValue("radius"));
        assertEquals(Boolean.FALSE, config.getValue("enabled"));
        assertEquals("3.5x", config.getValue("greeting"));
        assertEquals(0.75F, config.getValue("volume"));

        // Values given since the load are written over the defaults.
        config.addValue("radius", 9);
        // Writing to another name leaves Settings.cfg as it is; the second ConfigFile declares the
        // same parameters so it can read the file back.
        config.writeConfigFile("Other.cfg");
        ConfigFile other = config();
        other.loadConfigFile("Other.cfg");
        assertEquals(9, other.getValue("radius"));
        assertEquals(Boolean.FALSE, other.getValue("enabled"));
    }
}
