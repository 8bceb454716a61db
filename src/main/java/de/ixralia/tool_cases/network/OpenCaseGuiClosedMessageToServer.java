/*
 * Client-to-server message sent when the case screen closes, carrying the case as its registry ID.
 * The server handler gives the player the spin outcome that the spin handler stored in the
 * player's capability, then clears it, so each outcome is handed out once.
 */
package de.ixralia.tool_cases.network;

import de.ixralia.tool_cases.LuckyCases;
import de.ixralia.tool_cases.capability.ITCCapability;
import de.ixralia.tool_cases.cases.CaseRegistry;
import de.ixralia.tool_cases.item.ItemToolCase;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OpenCaseGuiClosedMessageToServer implements IMessage {

    /**
     * Case that was opened; rebuilt from its registry ID on receipt and not read by the handler.
     */
    ItemToolCase caze;

    public OpenCaseGuiClosedMessageToServer(ItemToolCase caze) {
        this.caze = caze;
    }

    public OpenCaseGuiClosedMessageToServer() {
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        caze = CaseRegistry.getToolCaseByID(buf.readInt());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(CaseRegistry.getToolCaseRegistryID(caze));
    }

    public static class OpenCaseGuiClosedMessageToServerHandler implements IMessageHandler<OpenCaseGuiClosedMessageToServer, IMessage> {

        @Override
        public IMessage onMessage(OpenCaseGuiClosedMessageToServer message, MessageContext ctx) {
            // The player comes from the connection, not the message; the work is scheduled on the
            // world's main thread because message handlers run on a network thread.
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            ((WorldServer) player.field_70170_p).func_152344_a(() -> {
                ITCCapability cap = player.getCapability(LuckyCases.TC_CAP, null);
                // A null outcome means nothing is pending, so a repeated or early close gives
                // nothing.
                if (cap.getSpinOutCome() != null) {
                    // What does not fit into the inventory is dropped at the player's position
                    if (!player.field_71071_by.func_70441_a(cap.getSpinOutCome()))
                        player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, cap.getSpinOutCome()));
                    // Clearing after delivery stops the same outcome from being claimed twice.
                    cap.setSpinOutCome(null);
                }
            });
            // No reply message is sent.
            return null;
        }
    }

}
