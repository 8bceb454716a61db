/*
 * Server-to-client message carrying a finished spin: the reel's sequence of case entries, the
 * initial speed, the won stack, its entry and the rolled condition. Fields go over the wire as
 * count, speed, entries, stack, result entry, condition, and fromBytes must read them in exactly
 * that order. The client handler passes the decoded message to the client proxy.
 */
package de.ixralia.tool_cases.network;

import de.ixralia.tool_cases.cases.CaseContent;
import de.ixralia.tool_cases.client.ClientProxy;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SpinMessageToClient implements IMessage {

    public List<CaseContent> spinSequence;
    public ItemStack result;
    public float initialSpeed;
    /**
     * Rolled durability fraction for damageable results, stack size for counted ones, or 0 when
     * neither was rolled.
     */
    public float condition;
    public CaseContent resultContent;

    public SpinMessageToClient(List<CaseContent> spinSequence, CaseContent resultContent, ItemStack result, float initialSpeed, float condition) {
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
        // The count comes first so the reader knows how many entries to read before the stack that
        // follows them.
        int toRead = buf.readInt();
        initialSpeed = buf.readFloat();
        spinSequence = new ArrayList<>(toRead);
        for (int i = 0; i < toRead; i++) spinSequence.add(NetworkHelper.readCaseContentFromBuffer(buf));
        result = ByteBufUtils.readItemStack(buf);
        // The result entry goes through the same helper, so only its item, conditions and rarity
        // arrive.
        resultContent = NetworkHelper.readCaseContentFromBuffer(buf);
        condition = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(spinSequence.size());
        buf.writeFloat(initialSpeed);
        for (CaseContent content : spinSequence) NetworkHelper.writeCaseContentToBuffer(buf, content);
        // The whole won stack is written here, so its size, damage and enchantments reach the
        // client, unlike the entries.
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
