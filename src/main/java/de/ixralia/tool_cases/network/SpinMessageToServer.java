/*
 * Handles a client's request to open a case: the server checks the case ID, takes a key unless the
 * player is in creative mode, generates a reel, simulates the slowing spin to find which entry
 * stops under the middle of a strip of the given width, and rolls that entry's condition or stack
 * size. The winning stack is stored in the player's capability for the close message to hand out,
 * and the whole spin is sent back so the client can replay the same motion.
 */
package de.ixralia.tool_cases.network;

import de.ixralia.tool_cases.LuckyCases;
import de.ixralia.tool_cases.capability.ITCCapability;
import de.ixralia.tool_cases.cases.CaseContent;
import de.ixralia.tool_cases.cases.CaseRegistry;
import de.ixralia.tool_cases.helper.Inventories;
import de.ixralia.tool_cases.item.ItemToolCase;
import de.ixralia.tool_cases.spin.SpinGenerator;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SpinMessageToServer implements IMessage {

    /**
     * Registry ID of the case to open; checked against the registry size before use.
     */
    public int caseID;

    /**
     * Width of the client's reel in the same units as the 16-wide slots; its midpoint marks the
     * winning slot.
     */
    public int width;

    public SpinMessageToServer() {
    }

    public SpinMessageToServer(int caseID, int width) {
        this.caseID = caseID;
        this.width = width;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        caseID = buf.readInt();
        width = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(caseID);
        buf.writeInt(width);
    }

    public static class SpinMessageToServerHandler implements IMessageHandler<SpinMessageToServer, IMessage> {

        @Override
        public IMessage onMessage(SpinMessageToServer message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            ((WorldServer) player.field_70170_p).func_152344_a(() -> {
                // Out-of-range IDs are ignored so a bad packet cannot index past the registry.
                if (message.caseID < 0 || message.caseID >= CaseRegistry.registry.size()) return;
                ItemToolCase caze = CaseRegistry.getToolCaseByID(message.caseID);
                boolean creative = player.field_71075_bZ.field_75098_d;
                // Short-circuit order means the key is consumed only when the case is present; the
                // case itself is taken later, once a result is found.
                if (creative || (Inventories.hasItem(player.field_71071_by, caze) && Inventories.consumeItem(player.field_71071_by, LuckyCases.case_key))) {
                    List<CaseContent> spin = SpinGenerator.generateSpin(new Random(), caze);

                    ItemStack result = null;

                    // Initial speed is 100 to 119.
                    float initialSpeed = new Random().nextInt(20) + 100;

                    int currentX = 0;

                    // Simulate the slowing spin to find the total distance it travels
                    for (float currentSpeed = initialSpeed; currentSpeed > 1; currentSpeed -= currentSpeed / 20) {
                        // Each step adds the current speed with int truncation, then loses a
                        // twentieth of it; from 100 the total goes 100, 195, 285 as speed falls to
                        // 95 and 90.25.
                        currentX += currentSpeed;
                    }

                    // The reel starts shifted left by the full travel distance, so the slot found
                    // under the midpoint is the one that ends there after moving that far.
                    int localX = -currentX;

                    CaseContent resultContent = null;
                    float condition = 0;

                    for (CaseContent content : spin) {
                        if (result == null) {
                            // The first slot with localX <= width/2 < localX+16 wins; with travel
                            // 1500 and width 200, slot k starts at -1500+16k and k=100 gives
                            // localX 100, so the 101st entry wins.
                            if (localX <= (message.width / 2) && localX + 16 > message.width / 2) {
                                Random r = new Random();
                                result = content.getItemStack().func_77946_l();
                                resultContent = content;
                                // A minimum below 1 other than -1 is a durability fraction, 1 or
                                // more is a stack size, and -1 keeps the copied stack with
                                // condition 0.
                                if (content.getMinimalCondition() != -1 && content.getMinimalCondition() < 1) {
                                    // The condition lies in [min, max); for example 0.2 to 0.8
                                    // gives a value from 0.2 up to 0.8.
                                    float randFloat = r.nextFloat() * (content.getMaximalCondition() - content.getMinimalCondition());
                                    condition = (content.getMinimalCondition() + randFloat);
                                    // Damage is applied only to single damageable stacks.
                                    if (result.field_77994_a == 1 && result.func_77984_f()) {
                                        // Damage is maxDamage times condition, truncated: 0.25 on
                                        // a 250-durability tool sets 62 damage.
                                        result.func_77964_b(((int) (result.func_77958_k() * condition)));
                                        if (content.isEnchantable()) {
                                            float randFloat2 = r.nextFloat();
                                            // The stack is enchanted only when a uniform draw is
                                            // at most the entry's enchantment chance.
                                            if (randFloat2 <= content.getChanceForEnchantment()) {
                                                EnchantmentHelper.func_77504_a(r, result, result.func_77973_b().func_77619_b(), true);
                                            }
                                        }
                                    }
                                } else if (content.getMinimalCondition() >= 1) {
                                    // The maximum is included, so a range such as 1 to 1 gives 1 instead of failing
                                    int randInt = r.nextInt((int) (content.getMaximalCondition() - content.getMinimalCondition()) + 1);
                                    // Stack size is min plus 0 to max-min, so 2 to 4 gives 2, 3 or
                                    // 4; condition then records that size.
                                    result.field_77994_a = (int) (content.getMinimalCondition() + randInt);
                                    condition = result.field_77994_a;
                                }
                                // Stores the outcome for the close message to deliver; a new spin
                                // overwrites any outcome not yet claimed.
                                ITCCapability cap = player.getCapability(LuckyCases.TC_CAP, null);
                                cap.setSpinOutCome(result);
                                break;
                            }
                            // Moves to the next slot only when this one did not win.
                            localX += 16;
                        }
                    }
                    // A reel too short to reach the midpoint gives no result: the case is kept and
                    // no message is sent.
                    if (result != null) {
                        if (!creative) Inventories.consumeItem(player.field_71071_by, caze);
                        // The client gets the same sequence and initial speed so its replay stops
                        // on this result.
                        LuckyCases.network.sendTo(new SpinMessageToClient(spin, resultContent, result, initialSpeed, condition), player);
                    }

                }
            });
            return null;
        }
    }
}
