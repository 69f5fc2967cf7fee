/*
 * Reads and writes named zones kept in Interface.serverZones, keyed by zone ID. A ZoneReqPacket
 * with write set carries a full zone, which the handler stores only when the sending player is an
 * operator. With write clear it carries only the player and zone IDs, and the handler answers with
 * a ZoneRespPacket built from the stored zone, or with nothing if the ID is unknown. The
 * response's handler passes the zone's dimension, both corner coordinates and both strings to
 * Interface.instance.tellZone.
 */
package net.selnolor.embassy.actualmusic.network;

import io.netty.buffer.ByteBuf;

import net.selnolor.embassy.actualmusic.Interface;
import net.selnolor.embassy.actualmusic.ServerZone;
import net.selnolor.embassy.network.IPacket;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3i;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public abstract class ServerZonePacket
{
    public static class ZoneReqPacket implements IPacket
        {
            /**
             * Sent on the wire but not read by the handler; the write path takes the sender from
             * the message context instead.
             */
            int playerID;
            /**
             * Key into Interface.serverZones for both reads and writes.
             */
            int zoneID;
            int dim;
            Vec3i pos1;
            Vec3i pos2;       
            /**
             * Chooses the wire layout and the handler branch: true sends the full zone, false
             * sends only the two IDs.
             */
            boolean write;
            String tit;
            String sub;

            public ZoneReqPacket() {}

            public ZoneReqPacket(int _player, int _zone, int _dim, Vec3i _pos1, Vec3i _pos2,
                boolean _write, String _tit, String _sub)
            {
                this.playerID = _player;
                this.zoneID = _zone;
                this.dim = _dim;
                this.pos1 = _pos1;
                this.pos2 = _pos2;
                this.write = _write;
                this.tit = _tit;
                this.sub = _sub;
            }

            /**
             * Form for read requests, passing false for _write: dim, the corners and both strings
             * stay unset, and toBytes does not touch them in that case.
             */
            public ZoneReqPacket(int _player, int _zone, boolean _write)
            {
                this.playerID = _player;
                this.zoneID = _zone;
                this.write = _write;
            }

            @Override
            public void toBytes(ByteBuf _buf)
            {
                // The flag goes first because fromBytes must read it to know whether the zone data
                // follows.
                _buf.writeBoolean(this.write);
                _buf.writeInt(this.playerID);
                _buf.writeInt(this.zoneID);

                if (this.write)
                {
                    // Dimension and both corners go out as plain ints, seven in total.
                    _buf.writeInt(this.dim);

                    _buf.writeInt(this.pos1.func_177958_n());
                    _buf.writeInt(this.pos1.func_177956_o());
                    _buf.writeInt(this.pos1.func_177952_p());

                    _buf.writeInt(this.pos2.func_177958_n());
                    _buf.writeInt(this.pos2.func_177956_o());
                    _buf.writeInt(this.pos2.func_177952_p());

                    // Each string is a short length followed by two bytes per char; a four-char
                    // title takes 2 + 8 = 10 bytes.
                    _buf.writeShort(this.tit.length());
                    for (char c : this.tit.toCharArray())
                        _buf.writeChar(c);

                    _buf.writeShort(this.sub.length());
                    for (char c : this.sub.toCharArray())
                        _buf.writeChar(c);
                }
            }

            @Override
            public void fromBytes(ByteBuf _buf)
            {
                this.write = _buf.readBoolean();
                this.playerID = _buf.readInt();
                this.zoneID = _buf.readInt();

                if (this.write)
                {
                    this.dim = _buf.readInt();

                    // Corners are rebuilt in x, y, z order, matching the three writes per corner
                    // in toBytes.
                    this.pos1 = new Vec3i(_buf.readInt(), _buf.readInt(), _buf.readInt());
                    this.pos2 = new Vec3i(_buf.readInt(), _buf.readInt(), _buf.readInt());

                    // Read unsigned so lengths written as shorts up to 65535 come back positive.
                    int len = _buf.readUnsignedShort();
                    char[] chars = new char[len];
                    for (int i = 0; i < len; i++)
                        chars[i] = _buf.readChar();
                    this.tit = String.valueOf(chars);

                    len = _buf.readUnsignedShort();
                    chars = new char[len];
                    for (int i = 0; i < len; i++)
                        chars[i] = _buf.readChar();
                    this.sub = String.valueOf(chars);
                }
            }

            public static class ZoneReqHandler implements IPacketHandler<ZoneReqPacket, IPacket>
            {
                @Override
                public IPacket onMessage(final ZoneReqPacket _message, MessageContext _ctx)
                {
                    // Write path: the zone data comes from the packet, but the sender is taken
                    // from the connection, not from playerID.
                    if (_message.write)
                    {
                        // Get data of the player who sent the request
                        EntityPlayer player = _ctx.getServerHandler().field_147369_b;
                            
                        // Only operators may change zones
                        if (!FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al()
                            .func_152596_g(player.func_146103_bH()))
                            return null;

                        // Store the zone
                        Interface.serverZones.put(_message.zoneID,
                            new ServerZone(_message.dim, _message.pos1, _message.pos2,
                            _message.tit, _message.sub));
                    }
                    else
                    {
                        // Unknown zone IDs get no reply.
                        if (!Interface.serverZones.containsKey(_message.zoneID))
                            return null;

                        // The stored zone's fields are copied into the incoming message and from
                        // there into a new response.
                        _message.dim = Interface.serverZones.get(_message.zoneID).dim;

                        _message.pos1 = Interface.serverZones.get(_message.zoneID).a;
                        _message.pos2 = Interface.serverZones.get(_message.zoneID).b;

                        _message.tit = Interface.serverZones.get(_message.zoneID).tit;
                        _message.sub = Interface.serverZones.get(_message.zoneID).sub;

                        return new ZoneRespPacket(_message.zoneID, _message.dim, _message.pos1,
                            _message.pos2, _message.tit, _message.sub);
                    }

                    // Writes, accepted or rejected, send no reply.
                    return null;
                }
            }
        }

        /**
         * Always carries a full zone, in the same order as a write request minus the flag and
         * player ID.
         */
        public static class ZoneRespPacket implements IPacket
        {
            int zoneID;
            int dim;
            Vec3i pos1;
            Vec3i pos2;
            String tit;
            String sub;

            public ZoneRespPacket() {}

            public ZoneRespPacket(int _zone, int _dim, Vec3i _pos1, Vec3i _pos2,
                String _tit, String _sub)
            {
                this.zoneID = _zone;
                this.dim = _dim;
                this.pos1 = _pos1;
                this.pos2 = _pos2;
                this.tit = _tit;
                this.sub = _sub;
            }

            @Override
            public void toBytes(ByteBuf _buf)
            {
                _buf.writeInt(this.zoneID);

                _buf.writeInt(this.dim);

                _buf.writeInt(this.pos1.func_177958_n());
                _buf.writeInt(this.pos1.func_177956_o());
                _buf.writeInt(this.pos1.func_177952_p());

                _buf.writeInt(this.pos2.func_177958_n());
                _buf.writeInt(this.pos2.func_177956_o());
                _buf.writeInt(this.pos2.func_177952_p());

                _buf.writeShort(this.tit.length());
                for (char c : this.tit.toCharArray())
                    _buf.writeChar(c);

                _buf.writeShort(this.sub.length());
                for (char c : this.sub.toCharArray())
                    _buf.writeChar(c);
            }

            @Override
            public void fromBytes(ByteBuf _buf)
            {
                this.zoneID = _buf.readInt();

                this.dim = _buf.readInt();

                this.pos1 = new Vec3i(_buf.readInt(), _buf.readInt(), _buf.readInt());
                this.pos2 = new Vec3i(_buf.readInt(), _buf.readInt(), _buf.readInt());

                // Mirrors the length-prefixed char layout used by toBytes.
                int len = _buf.readUnsignedShort();
                char[] chars = new char[len];
                for (int i = 0; i < len; i++)
                    chars[i] = _buf.readChar();
                this.tit = String.valueOf(chars);

                len = _buf.readUnsignedShort();
                chars = new char[len];
                for (int i = 0; i < len; i++)
                    chars[i] = _buf.readChar();
                this.sub = String.valueOf(chars);
            }

            public static class ZoneRespHandler implements IPacketHandler<ZoneRespPacket, IPacket>
            {
                @Override
                public IPacket onMessage(final ZoneRespPacket _message, MessageContext _ctx)
                {
                    // A NullPointerException raised while delivering the zone is dropped, so the
                    // zone is silently not passed on.
                    try
                    {
                        // Both strings are passed through intern, so equal titles share one String
                        // instance.
                        Interface.instance.tellZone(_message.zoneID,
                            _message.dim, _message.pos1.func_177958_n(), _message.pos1.func_177956_o(),
                            _message.pos1.func_177952_p(), _message.pos2.func_177958_n(), _message.pos2.func_177956_o(),
                            _message.pos2.func_177952_p(), _message.tit.intern(),
                            _message.sub.intern());
                    }
                    catch (NullPointerException _e) {}

                    return null;
                }
            }
        }
}
