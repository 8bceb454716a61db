/*
 * Carries the hand holding the case to the server once the case screen closes, and hands out the
 * outcome that SpinMessageToServer's handler stored in the player's capability. The outcome goes
 * into the inventory or is dropped at the player's position. The case is removed unless
 * field_75098_d is set. The result may be announced to all players, and the stored outcome is then
 * cleared, so this message only does something after a spin has set an outcome.
 */
package de.ixralia.lucky_cases.network;

import de.ixralia.lucky_cases.LuckyCases;
import de.ixralia.lucky_cases.capability.ILCCapability;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OpenCaseGuiClosedMessageToServer implements IMessage {

    /**
     * Only the hand's ordinal crosses the network, so both sides must share the same EnumHand
     * order.
     */
    EnumHand hand;

    public OpenCaseGuiClosedMessageToServer(EnumHand hand) {
        this.hand = hand;
    }

    public OpenCaseGuiClosedMessageToServer() {
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads back the int that toBytes wrote; an ordinal outside EnumHand.values() throws here.
        this.hand = EnumHand.values()[buf.readInt()];
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(hand.ordinal());
    }

    public static class OpenCaseGuiClosedMessageToServerHandler implements IMessageHandler<OpenCaseGuiClosedMessageToServer, IMessage> {

        @Override
        public IMessage onMessage(OpenCaseGuiClosedMessageToServer message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            ((WorldServer) player.field_70170_p).func_152344_a(() -> {
                ILCCapability cap = player.getCapability(LuckyCases.LC_CAP, null);
                // A null outcome means no spin is pending, so a repeated or early close message
                // changes nothing.
                if (cap.getSpinOutCome() != null) {
                    // No free slot: drop the outcome at the player's position
                    if (player.field_71071_by.func_70447_i() == -1) {
                        player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, cap.getSpinOutCome()));
                    } else player.field_71071_by.func_70441_a(cap.getSpinOutCome());

                    // The case stack is looked up through message.hand, so the hand sent must be
                    // the one that held the case.
                    if (!player.field_71075_bZ.field_75098_d) {
                        System.out.println(player.func_184586_b(message.hand));
                        player.field_71071_by.func_184437_d(player.func_184586_b(message.hand));
                    }

                    MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();

                    // The first broadcast line takes the rarity colour of the won content; the
                    // second is the outcome stack's func_151000_E text.
                    if (LuckyCases.displayOpenChatMessage) {
                        server.func_184103_al().func_148539_a(new TextComponentString(cap.getSpinOutComeCaseContent().getRarity().getFormatting() + player.getDisplayNameString() + " has just opened a case and received"));
                        server.func_184103_al().func_148539_a(cap.getSpinOutCome().func_151000_E());
                    }
                    // Clearing the outcome ends the hand-out, so the next close message finds null
                    // and gives nothing.
                    cap.setSpinOutCome(null);
                }
            });
            return null;
        }
    }
}
