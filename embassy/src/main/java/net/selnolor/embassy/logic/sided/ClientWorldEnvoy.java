/*
 * Client-side world envoy. update and defineWorld both take the game's current world and expose it
 * as a one-element worlds array.
 */
package net.selnolor.embassy.logic.sided;

import net.minecraft.world.World;

public class ClientWorldEnvoy extends AbstractWorldEnvoy {

    @Override
    public void update() {
        // Cleared first, so a failure before reassignment leaves both fields null.
        this.world = null;
        this.worlds = null;

        this.world = ((ClientGameEnvoy)this.gameEnvoy).getGame().field_71441_e;

        World[] worldArray = {this.world};
        this.worlds = worldArray;
    }

    @Override
    public void defineWorld() {
        this.world = ((ClientGameEnvoy)this.gameEnvoy).getGame().field_71441_e;

        World[] worldArray = {this.world};
        this.worlds = worldArray;
    }


}
