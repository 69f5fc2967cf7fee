/*
 * Lets the client learn whether its player is an operator. The request carries an entity ID, and
 * the server handler finds that player across the worlds. It passes the player's func_146103_bH
 * value to func_152596_g on the server's func_184103_al object and replies with the boolean
 * result. The response's handler stores that result in Interface.data.isOp.
 */
package net.selnolor.embassy.actualmusic.network;

import io.netty.buffer.ByteBuf;

import net.selnolor.embassy.actualmusic.Interface;
import net.selnolor.embassy.network.IPacket;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public abstract class OPPacket
{
    public static class OPReqPacket implements IPacket
    {
        /**
         * Entity ID of the player, sent as one int.
         */
        int playerID;

        public OPReqPacket() {}

        public OPReqPacket(int _player)
        {
            this.playerID = _player;
        }

        @Override
        public void toBytes(ByteBuf _buf)
        {
            _buf.writeInt(this.playerID);
        }

        @Override
        public void fromBytes(ByteBuf _buf)
        {
            this.playerID = _buf.readInt();
        }

        public static class OPReqHandler implements IPacketHandler<OPReqPacket, IPacket>
        {
            @Override
            public IPacket onMessage(final OPReqPacket _message, MessageContext _ctx)
            {
                // Get player data
                EntityPlayer player = null;
                // Keeps the first non-null func_73045_a result across the field_71305_c array.
                for (int i = 0; i < FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c.length; i++)
                {                    
                    player = (EntityPlayer)FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c[i]
                        .func_73045_a(_message.playerID);

                    if (player != null)
                        break;
                }

                // If no world held the ID, player is null and the call throws; any exception is
                // dropped and the handler returns null, so no reply is sent.
                try
                {        
                    return new OPRespPacket(FMLCommonHandler.instance().getMinecraftServerInstance()
                        .func_184103_al().func_152596_g(player.func_146103_bH()));
                }
                catch (Exception _e) {}

                return null;
            }
        }
    }

    public static class OPRespPacket implements IPacket
    {
        boolean op;

        public OPRespPacket() {}

        public OPRespPacket(boolean _op)
        {
            this.op = _op;
        }

        @Override
        public void toBytes(ByteBuf _buf)
        {
            // One boolean byte, read back in the same place by fromBytes.
            _buf.writeBoolean(this.op);
        }

        @Override
        public void fromBytes(ByteBuf _buf)
        {
            this.op = _buf.readBoolean();
        }

        public static class OPRespHandler implements IPacketHandler<OPRespPacket, IPacket>
        {
            @Override
            public IPacket onMessage(final OPRespPacket _message, MessageContext _ctx)
            {
                // Overwrites any earlier value, so the latest reply wins.
                Interface.data.isOp = _message.op;
                return null;
            }
        }
    }
}
