/*
 * Asks for and reports how many nearby mobs are hostile to players or to owned tameable animals.
 * The request carries an entity ID, and its handler searches the server's worlds for that player.
 * It then scans living entities within 64 blocks on each axis, counts the aggressive ones and
 * answers with a HordeRespPacket. That response's handler writes the count as a byte into
 * Interface.data.mobsAggro, and if the player lookup fails, the request handler sends nothing
 * back.
 */
package net.selnolor.embassy.actualmusic.network;

import io.netty.buffer.ByteBuf;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import net.selnolor.embassy.actualmusic.Interface;
import net.selnolor.embassy.network.IPacket;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public abstract class HordePacket
{
    public static class HordeReqPacket implements IPacket
        {
            /**
             * Entity ID of the player, written and read as a single int.
             */
            int playerID;

            /**
             * Leaves playerID at 0 until fromBytes fills it in.
             */
            public HordeReqPacket() {}

            public HordeReqPacket(int _player)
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

            public static class HordeReqHandler implements IPacketHandler<HordeReqPacket, IPacket>
            {
                @Override
                public IPacket onMessage(final HordeReqPacket _message, MessageContext _ctx)
                {
                    int mobsAggro = 0;
                    try
                    {
                        // Get player data
                        EntityPlayer player = null;
                        // Takes the first non-null func_73045_a result for playerID across the
                        // field_71305_c array, stopping at the first world that has it.
                        for (int i = 0; i < FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c.length; i++)
                        {
                            player = (EntityPlayer)FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c[i]
                                .func_73045_a(_message.playerID);

                            if (player != null)
                                break;
                        }

                        // If no world held the ID, player is still null here and this call throws
                        // a NullPointerException, which the catch below turns into a null return.
                        World world = player.func_130014_f_();
                        // The box spans 64.0 on each side of the player's three position fields,
                        // 128 wide per axis; a player at x 100 scans x from 36 to 164.
                        List<EntityLiving> monsterArray = world.func_72872_a(EntityLiving.class,
                                new AxisAlignedBB(player.field_70165_t - 64.0D, player.field_70163_u - 64.0D,
                                    player.field_70161_v - 64.0D, player.field_70165_t + 64.0D, player.field_70163_u + 64.0D,
                                    player.field_70161_v + 64.0D));

                        // Check for aggro mobs
                        for (Iterator<EntityLiving> i = monsterArray.iterator(); i.hasNext();)
                        {
                            // Check if mob is aggroed against player
                            EntityLiving mob = i.next();
                            // A mob counts once if either func_70638_az or func_70643_av returns
                            // any EntityPlayer, not only the requesting one.
                            if (mob.func_70638_az() instanceof EntityPlayer ||
                                    mob.func_70643_av() instanceof EntityPlayer)
                                mobsAggro++;

                            // Check if player's wolf is targeted
                            EntityLivingBase target = mob.func_70638_az();
                            EntityLivingBase revenge = mob.func_70643_av();
                            // A mob can add a second count when either of the same two results is
                            // an EntityTameable whose func_70902_q is non-null; a mob with a
                            // player target and such a tameable as its revenge entity adds 2.
                            boolean wolf = false;
                            if (target instanceof EntityTameable)
                                wolf = wolf || ((EntityTameable)target).func_70902_q() != null;
                            if (revenge instanceof EntityTameable)
                                wolf = wolf || ((EntityTameable)revenge).func_70902_q() != null;

                            if (wolf)
                                mobsAggro++;
                        }

                        return new HordeRespPacket(mobsAggro);
                    }
                    catch (ConcurrentModificationException | NullPointerException _e){}

                    // Reached only after a caught exception, so no reply is produced.
                    return null;
                }
            }
        }

        public static class HordeRespPacket implements IPacket
        {
            int aggroCount;

            public HordeRespPacket() {}

            public HordeRespPacket(int _count)
            {
                this.aggroCount = _count;
            }

            @Override
            public void toBytes(ByteBuf _buf)
            {
                _buf.writeInt(this.aggroCount);
            }

            @Override
            public void fromBytes(ByteBuf _buf)
            {
                this.aggroCount = _buf.readInt();
            }

            public static class HordeRespHandler implements IPacketHandler<HordeRespPacket, IPacket>
            {
                @Override
                public IPacket onMessage(final HordeRespPacket _message, MessageContext _ctx)
                {
                    // The int is narrowed to a byte, so counts above 127 wrap: 130 becomes -126.
                    Interface.data.mobsAggro = (byte)_message.aggroCount;
                    return null;
                }
            }
        }
}
