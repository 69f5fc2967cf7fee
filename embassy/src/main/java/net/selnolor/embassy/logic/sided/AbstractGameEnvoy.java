/*
 * Wraps the running game on either side and routes each query by checking whether this instance is
 * a ClientGameEnvoy or a ServerGameEnvoy at run time. It holds one player envoy and one world
 * envoy. update refreshes the player envoy and then the world envoy. Client-only queries reached
 * on a server envoy first call SelnolorIsStupidException.likeIMeanReallyStupid and then return
 * null or an empty string. Screen size is cached in scaledWidth and scaledHeight by updateRes, and
 * the boss helpers read the client entity list or the boss overlay map.
 */
package net.selnolor.embassy.logic.sided;

import java.util.List;
import java.util.Map;

import net.selnolor.embassy.logic.SelnolorIsStupidException;
import net.selnolor.embassy.logic.common.Grammar;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiBossOverlay;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.BossInfoLerping;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public abstract class AbstractGameEnvoy {
    /**
     * Set by subclasses. update and sendMessage(String) dereference them, so both must be assigned
     * before either is called.
     */
    protected AbstractPlayerEnvoy playerEnvoy;
    protected AbstractWorldEnvoy  worldEnvoy;

    /**
     * These hold the last values passed through updateRes and stay 0 until it is first called.
     */
    public int scaledWidth;
    public int scaledHeight;

    public abstract void initialize();

    public void update() {
        playerEnvoy.update();
        worldEnvoy.update();
    }

    public abstract Object getGame();

    public AbstractPlayerEnvoy getPlayerEnvoy() {
        return playerEnvoy;
    }

    public AbstractWorldEnvoy getWorldEnvoy() {
        return worldEnvoy;
    }

    /**
     * Get whether the game is paused or not.
     */
    public boolean isPaused() {
        // Dispatch is by run-time subclass, so a server envoy, or any other subclass, reports not
        // paused.
        if (this instanceof ClientGameEnvoy) {
            return ((ClientGameEnvoy) this).getGame().func_147113_T();
        }
        return false;
    }

    /**
     * Get the game profiler.
     */
    public Profiler getProfiler() {
        if (this instanceof ClientGameEnvoy) {
            return ((ClientGameEnvoy) this).getGame().field_71424_I;
        }
        if (this instanceof ServerGameEnvoy) {
            return ((ServerGameEnvoy) this).getGame().field_71304_b;
        }
        // Any subclass other than the client and server envoys gets null.
        return null;
    }

    /**
     * Get the name of the loaded world.
     *
     * @return world name.
     */
    public String getWorldName() {
        if (this instanceof ClientGameEnvoy) {
            return ((ClientGameEnvoy) this).getGame().field_71441_e.func_72912_H().func_76065_j();
        }
        if (this instanceof ServerGameEnvoy) {
            // The server side returns a fixed label instead of a world name.
            return "[Server] ";
        }
        return null;
    }

    /**
     * Get the name of the server the player is playing on. Works only on client-side.
     *
     * @return Server's name.
     */
    public String getServerName() {
        if (this instanceof ServerGameEnvoy) {
            SelnolorIsStupidException.likeIMeanReallyStupid("Trying to get the connected server serverside means");
            return "";
        }
        // The chained lookup is allowed to throw NullPointerException, and that case maps to an
        // empty string below.
        try {
            return ((ClientGameEnvoy) this).getGame().func_147104_D().field_78847_a;
        } catch (NullPointerException e) {
            return ""; // When the player is playing on singleplayer.
        }
    }

    /**
     * Sends a message to the specified creature.
     *
     * @param sender  The target that will receive the message.
     * @param message The message.
     */
    public void sendMessage(ICommandSender sender, String message) {
        if (this instanceof ServerGameEnvoy) {
            SelnolorIsStupidException.likeIMeanReallyStupid("Sending message on server?");
        }
        // This line runs on both sides whenever the call above returns. A null sender would throw
        // here.
        sender.func_145747_a(new TextComponentString(message));
    }

    /**
     * Sends a message to the current player.
     *
     * @param message The message.
     */
    public void sendMessage(String message) {
        // Passes the player envoy's raw entity, so a player must already be defined.
        sendMessage(playerEnvoy.player, message);
    }

    /**
     * Updates the ScaledResolution abstraction.
     *
     * @param scaledResolution An instanced object of the ScaledResolution.
     */
    public void updateRes(ScaledResolution scaledResolution) {
        scaledWidth = scaledResolution.func_78326_a();
        scaledHeight = scaledResolution.func_78328_b();
    }

    public SoundHandler getSoundHandler() {
        if (this instanceof ServerGameEnvoy) {
            SelnolorIsStupidException.likeIMeanReallyStupid("Trying to get the sound handler serverside means");
            return null;
        }
        return ((ClientGameEnvoy) this).getGame().func_147118_V();
    }

    public String currentScreen() {
        if (this instanceof ServerGameEnvoy) {
            SelnolorIsStupidException.likeIMeanReallyStupid("Trying to get the GUI serverside means");
            return "";
        }
        // Yields the simple class name of the open screen, or "None" when none is set. For
        // example, an instance of a class named Foo gives "Foo".
        return (((ClientGameEnvoy) this).getGame().field_71462_r != null)
                ? ((ClientGameEnvoy) this).getGame().field_71462_r.getClass().getSimpleName() : "None";
    }

    public GameSettings getGameSettings() {
        if (this instanceof ServerGameEnvoy) {
            SelnolorIsStupidException.likeIMeanReallyStupid("Trying to get the client options serverside means");
            return null;
        }
        return ((ClientGameEnvoy) this).getGame().field_71474_y;
    }

    public String getLanguage() {
        if (this instanceof ServerGameEnvoy) {
            SelnolorIsStupidException.likeIMeanReallyStupid("Trying to get the client's language serverside... I guess");
            return "";
        }
        // Reads through getGameSettings and lower-cases the result, so callers compare against
        // lower-case codes.
        return getGameSettings().field_74363_ab.toLowerCase();
    }

    public FontRenderer getFontRenderer() {
        if (this instanceof ServerGameEnvoy) {
            SelnolorIsStupidException.likeIMeanReallyStupid("Trying to get the font renderer serverside... looks like");
            return null;
        }
        return ((ClientGameEnvoy) this).getGame().field_71466_p;
    }

    public Map<?, ?> getBossMap() {
        if (this instanceof ServerGameEnvoy) {
            SelnolorIsStupidException.likeIMeanReallyStupid("Trying to get the boss HUD serverside. Da dadaa,");
            return null;
        }
        // ReflectionHelper.getPrivateValue reads the private map from the overlay instance, trying
        // each listed field name in turn.
        return ReflectionHelper.getPrivateValue(GuiBossOverlay.class, ((ClientGameEnvoy) this).getGame().field_71456_v.func_184046_j(),
                "field_184060_g", // The GuiBossOverlay map
                "mapBossInfos");
    }

    public String getBossName() {
        if (this instanceof ServerGameEnvoy) {
            SelnolorIsStupidException.likeIMeanReallyStupid("Trying to get the boss info serverside. Don't look now, but");
            return "";
        }
        String bossName = "";

        // The cast assumes the client world envoy. defineWorld runs first so that the entity list
        // comes from the current world.
        ClientWorldEnvoy wEnv = (ClientWorldEnvoy) worldEnvoy;

        wEnv.defineWorld();
        List<Entity> entities = wEnv.world.field_72996_f;

        for (Entity e : entities) {
            // Only entities that pass both checks count. The first one fixes bossName, and the
            // second one ends the scan.
            if (!e.func_184222_aU() && e.func_70005_c_() != null) {
                // intern() returns the pooled copy and string literals are pooled, so == in these
                // tests works as an equality check.
                if (bossName.intern() != "") {
                    // The first name is tested exactly, while the second entity's real name is
                    // only tested with contains. Any other pairing gives "MultipleBosses".
                    if (bossName.intern() == "Zol" && Grammar.getMobRealName(e).contains("Dol")
                            || bossName.intern() == "Dol" && Grammar.getMobRealName(e).contains("Zol")) {
                        return "ZolAndDol";
                    }
                    return "MultipleBosses";
                }
                // Both spellings of Boss are stripped before capitalizing. For example, "ZolBoss"
                // becomes "Zol", and a second entity whose name contains "Dol" then returns
                // "ZolAndDol".
                String s = Grammar.getMobRealName(e).replaceAll("Boss", "").replaceAll("boss", "");
                bossName = Grammar.capitalizeFirstLetter(s);
            }
        }

        // Empty when no entity qualified.
        return bossName;
    }

    public String getBossDisplayName() {
        if (this instanceof ServerGameEnvoy) {
            SelnolorIsStupidException.likeIMeanReallyStupid("Trying to get the boss's name serverside just screams that");
            return "";
        }
        String bossName = "";
        // The map is fetched by reflection on each call. The name is only kept when exactly one
        // entry exists: a second entry clears it and ends the loop.
        if (!getBossMap().isEmpty()) {
            for (Object key : getBossMap().values()) {
                BossInfoLerping b = (BossInfoLerping) key;
                if (bossName.intern() == "") {
                    // Example: "entity.Foo.name" loses "entity", then ".name", then the remaining
                    // dot, giving "Foo".
                    bossName = b.func_186744_e().func_150260_c().replaceAll("entity", "").replaceAll("\\.name", "")
                            .replaceAll("\\.", "");
                } else {
                    bossName = "";
                    break;
                }
            }
        }
        // Only non-empty names are capitalized, so no boss and several bosses both give "".
        return bossName.intern() == "" ? "" : Grammar.capitalizeFirstLetter(bossName);
    }
}
