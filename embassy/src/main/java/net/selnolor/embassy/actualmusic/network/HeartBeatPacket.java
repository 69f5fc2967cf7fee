/*
 * Lets one side learn that the other runs this mod: an empty HeartBeatReqPacket is answered by its
 * handler with an empty HeartBeatRespPacket, and the handler for that response sets
 * Interface.data.serverInstalled to true. Neither packet carries data, so only the arrival of the
 * response matters, and no code here ever sets the flag back to false.
 */
package net.selnolor.embassy.actualmusic.network;

import io.netty.buffer.ByteBuf;

import net.selnolor.embassy.actualmusic.Interface;
import net.selnolor.embassy.network.IPacket;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public abstract class HeartBeatPacket
{
    public static class HeartBeatReqPacket implements IPacket
        {
            /**
             * No fields, so nothing is written or read; the packet's type alone is the message.
             */
            @Override
            public void toBytes(ByteBuf _buf) {}
            @Override
            public void fromBytes(ByteBuf _buf) {}

            public static class HeartBeatReqHandler implements IPacketHandler<HeartBeatReqPacket, IPacket>
            {
                @Override
                public IPacket onMessage(final HeartBeatReqPacket _message, MessageContext _ctx)
                {
                    return new HeartBeatRespPacket();
                }
            }
        }

        public static class HeartBeatRespPacket implements IPacket
        {
            @Override
            public void toBytes(ByteBuf _buf) {}
            @Override
            public void fromBytes(ByteBuf _buf) {}

            public static class HeartBeatRespHandler implements IPacketHandler<HeartBeatRespPacket, IPacket>
            {
                @Override
                public IPacket onMessage(final HeartBeatRespPacket _message, MessageContext _ctx)
                {
                    Interface.data.serverInstalled = true;
                    return null;
                }
            }
        }
}
