// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.server.integrated;

import java.io.File;

import net.minecraft.server.MinecraftServer;

/**
 * The server a client runs for its single-player world.
 */
public class IntegratedServer extends MinecraftServer {
    public IntegratedServer(File dataDirectory, String folderName, String worldName) {
        super(dataDirectory, folderName, worldName);
    }
}
