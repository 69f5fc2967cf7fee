// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.client;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.integrated.IntegratedServer;

/**
 * The game client; the last one constructed is the running one.
 */
public class Minecraft {
    private static Minecraft instance;

    public EntityPlayer field_71439_g;
    public WorldClient field_71441_e;
    public GameSettings field_71474_y = new GameSettings();
    /** The open screen, null when none. */
    public Object field_71462_r;
    public Profiler field_71424_I = new Profiler();
    public FontRenderer field_71466_p = new FontRenderer();
    public GuiIngame field_71456_v = new GuiIngame();
    /** Non-null while a world loads. */
    public Object field_71461_s;
    private MusicTicker field_147126_aw = new MusicTicker(this);

    public boolean gamePaused;
    /** The multiplayer server joined, null in single player. */
    public ServerData currentServerData;
    /** The integrated server while one runs, else null. */
    public IntegratedServer integratedServer;
    public SoundHandler soundHandler = new SoundHandler();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /**
     * Fixed here, unlike the game, which returns the version it was launched as.
     */
    public String func_175600_c() {
        return "1.12.2";
    }

    public boolean func_147113_T() {
        return gamePaused;
    }

    public ServerData func_147104_D() {
        return currentServerData;
    }

    public IntegratedServer func_71401_C() {
        return integratedServer;
    }

    public boolean func_71387_A() {
        return integratedServer != null;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }
}
