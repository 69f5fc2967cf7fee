/*
 * Server-side game envoy that builds server player and world envoys and publishes them through
 * Ambassador.
 */
package net.selnolor.embassy.logic.sided;

import net.selnolor.embassy.logic.common.Ambassador;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class ServerGameEnvoy extends AbstractGameEnvoy {

    @Override
    public void initialize() {
        this.playerEnvoy = new ServerPlayerEnvoy();
        this.worldEnvoy = new ServerWorldEnvoy();

        playerEnvoy.initialize(this);
        worldEnvoy.initialize(this);

        // Publishing depends on which Ambassador slot holds this instance. It may fill the general
        // slot, the integrated-server slot, both or neither.
        if (Ambassador.gameEnvoy == this) {
            Ambassador.playerEnvoy = this.playerEnvoy;
            Ambassador.worldEnvoy = this.worldEnvoy;
        }

        if (Ambassador.intServGameEnvoy == this) {
            Ambassador.intServPlayerEnvoy = (ServerPlayerEnvoy) this.playerEnvoy;
            Ambassador.intServWorldEnvoy = (ServerWorldEnvoy) this.worldEnvoy;
        }
    }

    @Override
    public MinecraftServer getGame() {
        return FMLCommonHandler.instance().getMinecraftServerInstance();
    }

    @Override
    public ServerPlayerEnvoy getPlayerEnvoy() {
        return (ServerPlayerEnvoy) this.playerEnvoy;
    }

    @Override
    public ServerWorldEnvoy getWorldEnvoy() {
        return (ServerWorldEnvoy) this.worldEnvoy;
    }
}
