/*
 * Client-side player lookup. The no-argument, name and UUID forms ignore their argument and all
 * take the same player field from the game.
 */
package net.selnolor.embassy.logic.sided;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

public class ClientPlayerEnvoy extends AbstractPlayerEnvoy {

    @Override
    public void definePlayer() {
        // Clearing first leaves player null if the following lookup throws.
        this.player = null;
        this.player = ((ClientGameEnvoy)this.gameEnvoy).getGame().field_71439_g;
    }

    @Override
    public void definePlayer(int id) {
        this.player = null;
        this.worldEnvoy.defineWorld();

        // Finds the entity with that id in the freshly defined client world. The cast requires
        // that entity to be a player.
        this.player = (EntityPlayer) ((ClientWorldEnvoy)this.worldEnvoy).world.func_73045_a(id);
    }

    @Override
    public void definePlayer(String name) {
        this.player = null;
        this.player = ((ClientGameEnvoy)this.gameEnvoy).getGame().field_71439_g;
    }

    @Override
    public void definePlayer(UUID uuid) {
        this.player = null;
        this.player = ((ClientGameEnvoy)this.gameEnvoy).getGame().field_71439_g;
    }
}
