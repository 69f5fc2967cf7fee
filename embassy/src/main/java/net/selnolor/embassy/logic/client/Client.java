/*
 * Static accessors over the running client, each reading state through the instance that get
 * returns. updateRes copies the scaled screen size into two shared static fields for other code to
 * read. The two boss helpers give separate views of the current fight: one from the loaded
 * entities of ClientWorld, the other from the boss bar overlay.
 */
package net.selnolor.embassy.logic.client;

import java.util.List;
import java.util.Map;

import net.selnolor.embassy.logic.Ambassador;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiBossOverlay;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.BossInfoLerping;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class Client {

    /**
     * Hold the values from the last updateRes call and stay 0 until it first runs.
     */
    public static int scaledWidth, scaledHeight;

    public static final SoundCategory masterSoundCategory = SoundCategory.MASTER, musicSoundCategory = SoundCategory.MUSIC;

    public static void initialize() {

    }

    public static void update() {

    }

    public static void updateRes(ScaledResolution scaledResolution) {
        scaledWidth = scaledResolution.func_78326_a();
        scaledHeight = scaledResolution.func_78328_b();
    }

    public static Minecraft get() {
        return Minecraft.func_71410_x();
    }

    public static String currentScreen() {
        // Gives the simple class name of the open screen, or "None" when no screen is open.
        return get().field_71462_r != null ? get().field_71462_r.getClass().getSimpleName() : "None";
    }

    public static GameSettings getGameSettings() {
        return get().field_71474_y;
    }

    public static String getLanguage() {
        return get().field_71474_y.field_74363_ab.toLowerCase();
    }

    public static FontRenderer getFontRenderer() {
        return get().field_71466_p;
    }

    public static Map<?, ?> getBossMap() {
        // Reads the overlay's private boss bar map by reflection, trying both field names given.
        return ReflectionHelper.getPrivateValue(GuiBossOverlay.class, get().field_71456_v.func_184046_j(), "field_184060_g", "mapBossInfos");
    }

    public static String getBossName() {
        String bossName = "";
        List<Entity> entities = ClientWorld.get().field_72996_f;
        // Walks every loaded entity. The first entity that passes the test sets the name, with
        // "Boss" and "boss" removed and its first letter raised. A second match ends the scan with
        // "ZolAndDol" when the pair is Zol and Dol, and "MultipleBosses" otherwise. The intern()
        // comparisons work because string literals are interned, and no match returns "".
        for (Entity e : entities)
            if (!e.func_184222_aU() && e.func_70005_c_() != null)
                if (bossName.intern() != "")
                    if ((bossName.intern() == "Zol" && Ambassador.getMobRealName(e).contains("Dol")) || (bossName.intern() == "Dol" && Ambassador.getMobRealName(e).contains("Zol")))
                        return "ZolAndDol";
                    else
                        return "MultipleBosses";
                else {
                    String s = Ambassador.getMobRealName(e).replaceAll("Boss", "").replaceAll("boss", "");
                    bossName = s.substring(0, 1).toUpperCase() + s.substring(1, s.length());
                }
        return bossName;
    }

    public static String getBossDisplayName() {
        String bossName = "";
        // A name is kept only while a single bar exists; a second bar clears it and stops, so two
        // bars give "". For example, "entity.Foo.name" loses "entity", then ".name", then the
        // leftover dots, leaving "Foo".
        if (!getBossMap().isEmpty())
            for (Object key : getBossMap().values()) {
                BossInfoLerping b = (BossInfoLerping) key;
                if (bossName.intern() == "")
                    bossName = b.func_186744_e().func_150260_c().replaceAll("entity", "").replaceAll("\\.name", "").replaceAll("\\.", "");
                else {
                    bossName = "";
                    break;
                }
            }
        // The empty check keeps substring from running on "" before the first letter is raised.
        return bossName.intern() == "" ? "" : bossName.substring(0, 1).toUpperCase() + bossName.substring(1, bossName.length());
    }

    public static boolean isPaused() {
        return get().func_147113_T();
    }

    public static void sendMessage(ICommandSender sender, String message) {
        sender.func_145747_a(new TextComponentString(message));
    }
}
