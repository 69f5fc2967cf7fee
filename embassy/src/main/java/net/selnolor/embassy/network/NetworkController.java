package net.selnolor.embassy.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Opens one channel and registers its packets; discriminators count up in registration order, so
 * both sides must register the same packets in the same order.
 */
public class NetworkController {
    public SimpleNetworkWrapper network;
    /**
     * Both register methods draw from this one counter. Client and server packets therefore share
     * a single numbering, starting at 0.
     */
    private int discriminator = 0;

    public NetworkController (String channel) {
        // Both sides must open the channel under the same name for packets to reach each other.
        network = NetworkRegistry.INSTANCE.newSimpleChannel(channel);
    }

    /**
     * A packet the client sends, handled on the server.
     */
    public <REQ extends IPacket, REPLY extends IPacket> void registerClientPacket (Class<? extends IPacket.IPacketHandler<REQ, REPLY>> handler, Class<REQ> packet) {
        network.registerMessage(handler, packet, discriminator++, Side.SERVER);
    }

    /**
     * A packet the server sends, handled on the client.
     */
    public <REQ extends IPacket, REPLY extends IPacket> void registerServerPacket (Class<? extends IPacket.IPacketHandler<REQ, REPLY>> handler, Class<REQ> packet) {
        network.registerMessage(handler, packet, discriminator++, Side.CLIENT);
    }
}
