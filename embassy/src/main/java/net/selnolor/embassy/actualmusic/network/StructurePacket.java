/*
 * Asks the server to test a StructureType against the player's position and records that position
 * on the client when the test passes. The request carries an entity ID and a type, and the server
 * handler finds the player and its world. It calls func_193413_a on that world's func_72863_F
 * object with the type's name and the player's position, and on success replies with that position
 * and type. The response's handler stores the position in the Interface.data field matching the
 * type.
 */
package net.selnolor.embassy.actualmusic.network;

import io.netty.buffer.ByteBuf;

import net.selnolor.embassy.actualmusic.Interface;
import net.selnolor.embassy.network.IPacket;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public abstract class StructurePacket
{
    /**
     * Constants travel by ordinal as one byte, so their order is part of the wire format; their
     * names are passed as strings to func_193413_a.
     */
    public enum StructureType {Stronghold, Fortress, Monument, Temple,
        Mineshaft, Mansion, EndCity, Village}

    public static class StructureReqPacket implements IPacket
        {
            int playerID;
            StructureType structure;

            public StructureReqPacket() {}

            public StructureReqPacket(int _player, StructureType _structure)
            {
                this.playerID = _player;
                this.structure = _structure;
            }

            @Override
            public void toBytes(ByteBuf _buf)
            {
                _buf.writeInt(this.playerID);
                // The ordinal of any of the eight constants fits in one byte.
                _buf.writeByte(this.structure.ordinal());
            }

            @Override
            public void fromBytes(ByteBuf _buf)
            {
                this.playerID = _buf.readInt();
                // readByte is signed and used directly as an index into values(); the eight
                // constants use ordinals 0 to 7.
                this.structure = StructureType.values()[_buf.readByte()];
            }

            public static class StructureReqHandler implements IPacketHandler<StructureReqPacket, IPacket>
            {
                @Override
                public IPacket onMessage(final StructureReqPacket _message, MessageContext _ctx)
                {
                    try
                    {
                        // Get player and world data
                        EntityPlayer player = null;
                        WorldServer world = null;
                        // Scans the field_71305_c array for the first world whose func_73045_a
                        // returns something for playerID, and keeps that world as well.
                        for (int i = 0; i < FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c.length; i++)
                        {
                            player = (EntityPlayer)FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c[i]
                                .func_73045_a(_message.playerID);

                            if (player != null)
                            {
                                world = FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c[i];
                                break;
                            }
                        }

                        // If no world held the ID, world is null and this call throws, and the
                        // catch below turns any exception into no reply; when the test passes, the
                        // reply carries the player's own position from func_180425_c, the same
                        // value that was tested.
                        if (world.func_72863_F().func_193413_a(world,
                            _message.structure.name(), player.func_180425_c()))
                            return new StructureRespPacket(player.func_180425_c(), _message.structure);
                    }
                    catch (Exception _e) {}

                    // Also reached when the test returns false, so a failed test and a failed
                    // lookup look the same to the client.
                    return null;
                }
            }
        }

        public static class StructureRespPacket implements IPacket
        {
            BlockPos pos;
            StructureType structure;

            public StructureRespPacket() {}

            public StructureRespPacket(BlockPos _pos, StructureType _structure)
            {
                this.pos = _pos;
                this.structure = _structure;
            }

            @Override
            public void toBytes(ByteBuf _buf)
            {
                // Three ints for x, y and z, then the ordinal byte; fromBytes reads them back in
                // this order.
                _buf.writeInt(this.pos.func_177958_n());
                _buf.writeInt(this.pos.func_177956_o());
                _buf.writeInt(this.pos.func_177952_p());

                _buf.writeByte(this.structure.ordinal());
            }

            @Override
            public void fromBytes(ByteBuf _buf)
            {
                this.pos = new BlockPos(_buf.readInt(), _buf.readInt(), _buf.readInt());

                this.structure = StructureType.values()[_buf.readByte()];
            }

            public static class StructureRespHandler implements IPacketHandler<StructureRespPacket, IPacket>
            {
                @Override
                public IPacket onMessage(final StructureRespPacket _message, MessageContext _ctx)
                {
                    // Switching on a null structure throws a NullPointerException, which is
                    // dropped.
                    try
                    {
                        // Each type fills its own Interface.data field, so a later reply for the
                        // same type replaces the earlier position; EndCity goes to endHouseCoords.
                        switch (_message.structure)
                        {
                            case Stronghold:
                                Interface.data.strongholdCoords = _message.pos;
                                break;
                            case EndCity:
                                Interface.data.endHouseCoords = _message.pos;
                                break;
                            case Fortress:
                                Interface.data.fortressCoords = _message.pos;
                                break;
                            case Mansion:
                                Interface.data.mansionCoords = _message.pos;
                                break;
                            case Mineshaft:
                                Interface.data.mineshaftCoords = _message.pos;
                                break;
                            case Monument:
                                Interface.data.monumentCoords = _message.pos;
                                break;
                            case Temple:
                                Interface.data.templeCoords = _message.pos;
                                break;
                            case Village:
                                Interface.data.villageCoords = _message.pos;
                                break;
                        }
                    }
                    catch (NullPointerException _e) {}

                    return null;
                }
            }
        }
}
