// Stand-in of Forge for Minecraft 1.12.2 (not Forge's code): only the members the mod calls, over state the host sets up.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * One channel: a message goes out as its discriminator and its own bytes, is read back into a new
 * message of the class registered for it, and reaches the handler registered on the receiving
 * side; a reply travels back the same way.
 */
public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        discriminators.put(requestMessageType, discriminator);
        types.put(discriminator, requestMessageType);
        try {
            handlers.computeIfAbsent(side, s -> new HashMap<>()).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) messageHandler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot make handler " + messageHandler.getName() + " on channel " + name, e);
        }
    }

    /**
     * Delivers at once on this thread, reply included, before returning; Forge sends a packet and
     * handles it on a network thread.
     */
    public void sendToServer(IMessage message) {
        NetHandlerPlayServer connection = NetworkRegistry.INSTANCE.serverConnection;
        if (connection == null) {
            return;
        }
        IMessage reply = deliver(message, Side.SERVER, new MessageContext(connection));
        if (reply != null) {
            deliver(reply, Side.CLIENT, new MessageContext(null));
        }
    }

    private IMessage deliver(IMessage message, Side side, MessageContext ctx) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        try {
            IMessage received = types.get((int) buf.readUnsignedByte()).newInstance();
            received.fromBytes(buf);
            return handlers.get(side).get(received.getClass()).onMessage(received, ctx);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot read a message on channel " + name, e);
        } finally {
            buf.release();
        }
    }
}
