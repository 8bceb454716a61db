/*
 * Carries one spin to the client: the sequence of contents shown while spinning, the winning stack
 * and its content, a starting speed and a condition value. Both methods use the order count,
 * speed, sequence contents, stack, result content, condition. fromBytes casts each decoded content
 * to ItemBasedCaseContent. The handler gives the message to ClientProxy and returns no reply.
 */
package de.ixralia.lucky_cases.network;

import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;
import de.ixralia.lucky_cases.client.ClientProxy;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SpinMessageToClient implements IMessage {

    public List<ItemBasedCaseContent> spinSequence;
    public ItemStack result;
    public float initialSpeed;
    public float condition;
    public ItemBasedCaseContent resultContent;

    public SpinMessageToClient(List<ItemBasedCaseContent> spinSequence, ItemBasedCaseContent resultContent, ItemStack result, float initialSpeed, float condition) {
        this.spinSequence = spinSequence;
        this.result = result;
        this.initialSpeed = initialSpeed;
        this.resultContent = resultContent;
        this.condition = condition;
    }

    public SpinMessageToClient() {
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The sequence length is written before the speed, so it is read first even though the
        // list is filled after the speed.
        int toRead = buf.readInt();
        initialSpeed = buf.readFloat();
        spinSequence = new ArrayList<>(toRead);
        // The cast throws ClassCastException if NetworkHelper returns a content that is not item
        // based.
        for (int i = 0; i < toRead; i++) spinSequence.add((ItemBasedCaseContent) NetworkHelper.readCaseContentFromBuffer(buf));
        result = ByteBufUtils.readItemStack(buf);
        // The result content goes through the same NetworkHelper path as the sequence entries, so
        // it is cast in the same way.
        resultContent = (ItemBasedCaseContent) NetworkHelper.readCaseContentFromBuffer(buf);
        condition = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Any change here needs the same change in fromBytes. If one side writes a field the other
        // does not read, every later field is misread.
        buf.writeInt(spinSequence.size());
        buf.writeFloat(initialSpeed);
        for (ItemBasedCaseContent content : spinSequence) NetworkHelper.writeCaseContentToBuffer(buf, content);
        ByteBufUtils.writeItemStack(buf, result);
        NetworkHelper.writeCaseContentToBuffer(buf, resultContent);
        buf.writeFloat(condition);
    }

    public static class SpinMessageToClientMessageHandler implements IMessageHandler<SpinMessageToClient, IMessage> {

        @Override
        public IMessage onMessage(SpinMessageToClient message, MessageContext ctx) {
            ClientProxy.handleSpinMessageToClient(message);
            return null;
        }
    }
}
