/*
 * Server-side player lookup by entity id, name or UUID across the server's worlds.
 */
package net.selnolor.embassy.logic.sided;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ServerPlayerEnvoy extends AbstractPlayerEnvoy {

    @Override
    public void definePlayer() {
        // Only clears the player, because no default player is chosen here.
        this.player = null;
    }

    @Override
    public void definePlayer(int id) {
        this.player = null;
        this.worldEnvoy.defineWorld();

        // Searches each server world in order and keeps the first player found. If none matches,
        // player stays null.
        for (World w : ((ServerWorldEnvoy)this.worldEnvoy).worlds) {
            Entity e = w.func_73045_a(id);

            if (e instanceof EntityPlayer) {
                this.player = (EntityPlayer) e;
                break;
            }

        }
    }

    @Override
    public void definePlayer(String name) {
        this.player = null;

        // Looks up by name on the server instance given by ServerGameEnvoy.getGame.
        this.player = ((ServerGameEnvoy)this.gameEnvoy).getGame().func_184103_al().func_152612_a(name);
    }

    @Override
    public void definePlayer(UUID uuid) {
        this.player = null;

        this.player = (EntityPlayer) ((ServerGameEnvoy)this.gameEnvoy).getGame().func_175576_a(uuid);

    }
}
