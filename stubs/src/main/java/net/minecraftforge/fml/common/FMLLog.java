// Stand-in of Forge for Minecraft 1.12.2 (not Forge's code): only the members the mod calls, over state the host sets up.
package net.minecraftforge.fml.common;

public class FMLLog {
    public static void info(String format, Object... data) {
        System.out.println("[FML] " + String.format(format, data));
    }
}
