/*
 * Converts a list of case content lists to and from a network buffer. toBytes writes the list
 * count, then for each list its registry entry, a content count and each content through
 * NetworkHelper. fromBytes reads the same fields in the same order to rebuild the lists. The
 * handler passes the decoded message to ClientProxy and sends no reply.
 */
package de.ixralia.lucky_cases.network;

import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.content.ICaseContent;
import de.ixralia.lucky_cases.client.ClientProxy;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Carries every case's entry and contents from the server to a client that logs in.
 */
public class SeversConfigMessageToClient implements IMessage {

    public List<CaseContentList> contentLists;

    public SeversConfigMessageToClient(List<CaseContentList> contentLists) {
        this.contentLists = contentLists;
    }

    /**
     * Leaves contentLists null until fromBytes fills it.
     */
    public SeversConfigMessageToClient() {
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        int lists = buf.readInt();
        contentLists = new ArrayList<>(lists);
        for (int i = 0; i < lists; i++) {
            // The entry is read before the content count because toBytes writes it first. Contents
            // are then appended to the new list's contentList.
            CaseContentList list = new CaseContentList(NetworkHelper.readCaseRegistryEntryFromBuffer(buf));
            int contents = buf.readInt();
            for (int j = 0; j < contents; j++) list.contentList.add(NetworkHelper.readCaseContentFromBuffer(buf));
            contentLists.add(list);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The buffer has no field tags, so this order must match fromBytes exactly. For example,
        // lists with 3 and 0 contents write 2, entry, 3, three contents, entry, 0.
        buf.writeInt(contentLists.size());
        for (CaseContentList list : contentLists) {
            NetworkHelper.writeCaseRegistryEntryToBuffer(buf, list.entry);
            buf.writeInt(list.contentList.size());
            for (ICaseContent content : list.contentList) NetworkHelper.writeCaseContentToBuffer(buf, content);
        }
    }

    public static class ServersConfigMessageToClientHandler implements IMessageHandler<SeversConfigMessageToClient, IMessage> {

        @Override
        public IMessage onMessage(SeversConfigMessageToClient message, MessageContext ctx) {
            ClientProxy.handleCaseContentMessageToClient(message);
            // Returning null means no reply message is sent.
            return null;
        }
    }
}
