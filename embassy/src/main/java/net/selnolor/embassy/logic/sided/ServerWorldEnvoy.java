/*
 * Server-side world envoy. defineWorld exposes the server's world array and picks its first
 * element as the current world.
 */
package net.selnolor.embassy.logic.sided;

public class ServerWorldEnvoy extends AbstractWorldEnvoy {

    @Override
    public void update() {
        // Clears both fields, so defineWorld must run again before any query.
        this.world = null;
        this.worlds = null;
    }

    @Override
    public void defineWorld() {
        this.world = ((ServerGameEnvoy)this.gameEnvoy).getGame().field_71305_c[0]; //Index 0 is the overworld
        this.worlds = ((ServerGameEnvoy)this.gameEnvoy).getGame().field_71305_c;
    }

}
