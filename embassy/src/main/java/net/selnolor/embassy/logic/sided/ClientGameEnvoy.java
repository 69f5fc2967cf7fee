/*
 * Client-side game envoy that creates the client player and world envoys, initializes them and
 * publishes both through Ambassador's static fields without any condition.
 */
package net.selnolor.embassy.logic.sided;

import net.selnolor.embassy.logic.common.Ambassador;
import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundCategory;

public class ClientGameEnvoy extends AbstractGameEnvoy {

    public static final SoundCategory masterSoundCategory = SoundCategory.MASTER;
    public static final SoundCategory musicSoundCategory = SoundCategory.MUSIC;


    @Override
    public void initialize() {
        this.playerEnvoy = new ClientPlayerEnvoy();
        this.worldEnvoy = new ClientWorldEnvoy();

        // The player envoy goes first, because the world envoy's initialize copies
        // game.playerEnvoy.
        playerEnvoy.initialize(this);
        worldEnvoy.initialize(this);

        Ambassador.playerEnvoy = this.playerEnvoy;
        Ambassador.worldEnvoy = this.worldEnvoy;
    }

    @Override
    public Minecraft getGame() {
        return Minecraft.func_71410_x();
    }

    @Override
    public ClientPlayerEnvoy getPlayerEnvoy() {
        return (ClientPlayerEnvoy) this.playerEnvoy;
    }

    @Override
    public ClientWorldEnvoy getWorldEnvoy() {
        return (ClientWorldEnvoy) this.worldEnvoy;
    }
}
