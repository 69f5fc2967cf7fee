// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.server;

import java.io.File;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
    /** The loaded dimensions, index 0 the overworld. */
    public WorldServer[] field_71305_c = new WorldServer[0];
    public Profiler field_71304_b = new Profiler();
    public PlayerList playerList = new PlayerList();
    private final File dataDirectory;
    private final String folderName;
    private final String worldName;

    public MinecraftServer(File dataDirectory, String folderName, String worldName) {
        this.dataDirectory = dataDirectory;
        this.folderName = folderName;
        this.worldName = worldName;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public Entity func_175576_a(UUID uuid) {
        // A null slot throws here; the game skips worlds that are null.
        for (WorldServer world : field_71305_c) {
            for (Entity entity : world.field_72996_f) {
                if (entity.uniqueId.equals(uuid)) {
                    return entity;
                }
            }
        }
        return null;
    }

    public File func_71238_n() {
        return dataDirectory;
    }

    public String func_71270_I() {
        return folderName;
    }

    public String func_71221_J() {
        return worldName;
    }
}
