package net.selnolor.embassy.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;

/**
 * A message on the mod's channel; each packet holds its handler as a nested IPacketHandler.
 */
public interface IPacket extends IMessage {
    /**
     * Binds a handler to the request type it receives and the reply type it may send back.
     */
    interface IPacketHandler<REQ extends IPacket, REPLY extends IPacket> extends IMessageHandler<REQ, REPLY> {
    }
}
