/*
 * Asks the server to spin a case: the message carries the case entry, the client's view width and
 * a list of item contents, serialised in a fixed order. The handler takes a key unless
 * field_75098_d is set, builds the spin itself from CaseContentRegistry, and simulates a
 * decelerating strip of 16-wide slots to find the slot under the centre. It rolls that slot's
 * condition, enchantment and attributes and stores the result in the player's capability. It then
 * sends SpinMessageToClient, and OpenCaseGuiClosedMessageToServer later hands out the result.
 */
package de.ixralia.lucky_cases.network;

import de.ixralia.lucky_cases.LuckyCases;
import de.ixralia.lucky_cases.attribute.LCAttributeCalculator;
import de.ixralia.lucky_cases.attribute.LCAttributeRegistry;
import de.ixralia.lucky_cases.capability.ILCCapability;
import de.ixralia.lucky_cases.cases.CaseContentRegistry;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;
import de.ixralia.lucky_cases.helper.Inventories;
import de.ixralia.lucky_cases.spin.SpinGenerator;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SpinMessageToServer implements IMessage {

    /**
     * Width of the client's spin view; the slot under width / 2 when the spin stops is the winner.
     */
    public int width;
    public CaseRegistry.CaseRegistryEntry entry;
    public List<ItemBasedCaseContent> itemBasedCaseContentList;

    public SpinMessageToServer(CaseRegistry.CaseRegistryEntry entry, List<ItemBasedCaseContent> itemBasedCaseContentList, int width) {
        this.entry = entry;
        this.itemBasedCaseContentList = itemBasedCaseContentList;
        this.width = width;
    }

    public SpinMessageToServer() {
    }

    /**
     * Fields must be read in the order toBytes writes them: entry, width, list length, then each
     * content.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
        this.entry = NetworkHelper.readCaseRegistryEntryFromBuffer(buf);
        this.width = buf.readInt();

        int length = buf.readInt();

        itemBasedCaseContentList = new ArrayList<>();

        // Every content read back is cast to ItemBasedCaseContent, so another content type in the
        // buffer throws a ClassCastException.
        for (int i = 0; i < length; i++) itemBasedCaseContentList.add((ItemBasedCaseContent) NetworkHelper.readCaseContentFromBuffer(buf));
    }

    @Override
    public void toBytes(ByteBuf buf) {
        NetworkHelper.writeCaseRegistryEntryToBuffer(buf, entry);
        buf.writeInt(width);

        buf.writeInt(itemBasedCaseContentList.size());

        for (ItemBasedCaseContent itemBasedCaseContent : itemBasedCaseContentList) {
            NetworkHelper.writeCaseContentToBuffer(buf, itemBasedCaseContent);
        }
    }

    public static class SpinMessageToServerHandler implements IMessageHandler<SpinMessageToServer, IMessage> {

        @Override
        public IMessage onMessage(SpinMessageToServer message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

            ((WorldServer) player.field_70170_p).func_152344_a(() -> {
                // The key is consumed before the spin is rolled, and the spin only runs if
                // consumption succeeds or field_75098_d is set.
                if (player.field_71075_bZ.field_75098_d || Inventories.consumeItem(player.field_71071_by, LuckyCases.case_key)) {
                    // The strip is generated from the server's own registry content for the entry,
                    // with a fresh Random.
                    List<ItemBasedCaseContent> spin = SpinGenerator.generateSpin(new Random(), CaseContentRegistry.INSTANCE.getContentForCase(message.entry).collectItemBasedCaseContent());
                    ItemStack result = null;
                    int currentX = 0;
                    int localX = 0;

                    // Start speeds fall in 100 to 119, and SpinMessageToClient receives the same
                    // value.
                    float initialSpeed = new Random().nextInt(20) + 100;

                    float currentSpeed = initialSpeed;

                    // Simulate the decelerating spin to find how far it travels
                    while (currentSpeed > 1) {
                        // currentX is an int, so each step adds the truncated sum.
                        currentX += currentSpeed;
                        // Each step keeps 95% of the speed, so from 100 it takes about 90 steps to
                        // reach 1, travelling roughly 1980 units.
                        currentSpeed -= currentSpeed / 20;
                    }

                    // The strip starts shifted left by the distance travelled, so walking the
                    // slots from there finds what ends up under the centre.
                    localX = -currentX;

                    ItemBasedCaseContent resultContent = null;
                    float condition = 0;

                    for (ItemBasedCaseContent itemBasedCaseContent : spin) {
                        // Once a winner is set, the remaining slots are skipped and localX stops
                        // advancing.
                        if (result != null) continue;
                        // With width 200 and currentX 1980, localX starts at -1980, and slot index
                        // 130 spans 100 to 116 and wins; a strip too short to reach the centre
                        // leaves result null.
                        if (localX <= message.width / 2 && localX + 16 > message.width / 2) {
                            Random random = new Random();
                            result = itemBasedCaseContent.getItemStack().func_77946_l();
                            resultContent = itemBasedCaseContent;

                            // A minimal condition of -1 skips both branches, so the copy is given
                            // unchanged with condition 0; below 1 it is a fraction, and from 1
                            // upwards it is a stack size.
                            if (itemBasedCaseContent.getMinimalCondition() != -1 && itemBasedCaseContent.getMinimalCondition() < 1) {
                                // For a minimum of 0.2 and a maximum of 0.8 with nextFloat 0.5,
                                // randFloat is 0.3 and condition 0.5; if func_77958_k() returns
                                // 250, func_77964_b receives 125.
                                float randFloat = random.nextFloat() * (itemBasedCaseContent.getMaximalCondition() - itemBasedCaseContent.getMinimalCondition());

                                condition = (itemBasedCaseContent.getMinimalCondition() + randFloat);

                                if (result.field_77994_a == 1 && result.func_77984_f()) {
                                    result.func_77964_b((int) (result.func_77958_k() * condition));

                                    float randFloat2 = random.nextFloat();
                                    // nextFloat is below 1, so a chance of 1 always enchants and a
                                    // chance of 0 never does.
                                    if (randFloat2 < itemBasedCaseContent.getChanceForEnchantment())
                                        EnchantmentHelper.func_77504_a(random, result, result.func_77973_b().func_77619_b(), true);

                                    if (LuckyCases.attributesActivated) {
                                        float randFloat3 = random.nextFloat();
                                        if (randFloat3 < itemBasedCaseContent.getChanceForAttribute()) {
                                            List<EntityEquipmentSlot> slots = new ArrayList<>();
                                            // Armour takes attributes for its own field_77881_a
                                            // slot; any other item takes them for both hands.
                                            if(result.func_77973_b() instanceof ItemArmor) slots.add(((ItemArmor) result.func_77973_b()).field_77881_a);
                                            else {
                                                slots.add(EntityEquipmentSlot.MAINHAND);
                                                slots.add(EntityEquipmentSlot.OFFHAND);
                                            }
                                            LCAttributeCalculator.addRandomAttributesToItemStack(result, LCAttributeRegistry.INSTANCE.registry, slots);
                                        }
                                    }
                                }
                            } else if (itemBasedCaseContent.getMinimalCondition() >= 1) {
                                // The maximum is included, so a range such as 1 to 1 gives 1 instead of failing
                                int randInt = random.nextInt((int) (itemBasedCaseContent.getMaximalCondition() - itemBasedCaseContent.getMinimalCondition()) + 1);

                                // With a minimum of 2 and a maximum of 5, nextInt(4) yields 0 to
                                // 3, so the stack size becomes 2 to 5 and the condition sent to
                                // the client equals that size.
                                result.field_77994_a = (int) (itemBasedCaseContent.getMinimalCondition() + randInt);
                                condition = result.field_77994_a;
                            }


                            // The stored result and its content are what the close message later
                            // gives out and announces; they stay until that message clears them.
                            ILCCapability cap = player.getCapability(LuckyCases.LC_CAP, null);
                            cap.setSpinOutCome(result);
                            cap.setSpinOutComeCaseContent(itemBasedCaseContent);
                            continue;
                        }
                        localX += 16;
                    }
                    // Only a found winner is sent back, with the spin, start speed and condition,
                    // so the client can replay the same strip.
                    if (result != null)
                        LuckyCases.network.sendTo(new SpinMessageToClient(spin, resultContent, result, initialSpeed, condition), player);
                }
            });
            return null;
        }
    }
}
