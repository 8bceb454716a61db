// Stand-in for Forge (Minecraft 1.10.2): each message is encoded with its toBytes behind its discriminator and decoded on the other side into a new instance.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Integer, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();
    private final Map<Integer, Side> sides = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        try {
            handlers.put(discriminator, (IMessageHandler<IMessage, ?>) handler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        discriminators.put(type, discriminator);
        types.put(discriminator, type);
        sides.put(discriminator, side);
    }

    /** From the client's player to the server; the server handler sees the player who sent it. */
    public void sendToServer(IMessage message) {
        EntityPlayerMP sender = MinecraftServer.instance.func_184103_al().func_181057_v().get(0);
        deliver(encode(message), new MessageContext(sender.field_71135_a, Side.SERVER));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        // Ignores the player, and the handler runs with no server handler in its context.
        deliver(encode(message), new MessageContext(null, Side.CLIENT));
    }

    private ByteBuf encode(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        return buf;
    }

    /**
     * Handling happens at once on the calling thread, and any reply the handler returns is
     * discarded, where Forge sends it back.
     */
    private void deliver(ByteBuf buf, MessageContext context) {
        int discriminator = buf.readByte();
        if (sides.get(discriminator) != context.side) throw new IllegalStateException("Message " + discriminator + " is not registered for " + context.side);
        try {
            IMessage message = types.get(discriminator).newInstance();
            message.fromBytes(buf);
            handlers.get(discriminator).onMessage(message, context);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
