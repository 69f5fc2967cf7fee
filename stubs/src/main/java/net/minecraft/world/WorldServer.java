// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.world;

import net.minecraft.world.gen.ChunkProviderServer;

/**
 * A dimension as the server holds it.
 */
public class WorldServer extends World {
    public ChunkProviderServer chunkProvider = new ChunkProviderServer();

    public ChunkProviderServer func_72863_F() {
        return chunkProvider;
    }
}
