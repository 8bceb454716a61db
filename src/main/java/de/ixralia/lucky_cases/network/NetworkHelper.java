/*
 * Converts case contents and case registry entries to and from a ByteBuf for the message that
 * carries the server's case lists to the client. Each read method takes fields in exactly the
 * order its write counterpart put them, so any change to one side has to be mirrored on the other.
 */
package de.ixralia.lucky_cases.network;

import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.EnumRarityLevel;
import de.ixralia.lucky_cases.cases.content.ICaseContent;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;
import de.ixralia.lucky_cases.cases.content.SubItemBasedCaseContent;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class NetworkHelper {

    /**
     * Writes a leading kind byte (true for a SubItemBasedCaseContent), the content's stack (for a
     * sub-item content its based item as a stack), its rarity and numbers, and for a sub-item
     * content its excluded stacks.
     */
    public static void writeCaseContentToBuffer(ByteBuf buf, ICaseContent content) {
        boolean subItemBased = content instanceof SubItemBasedCaseContent;
        buf.writeBoolean(subItemBased);
        // A sub-item content sends only its item, wrapped in a new single stack; the reader keeps
        // just that item.
        ByteBufUtils.writeItemStack(buf, subItemBased ? new ItemStack(((SubItemBasedCaseContent) content).basedItem()) : ((ItemBasedCaseContent) content).getItemStack());
        // Sent as the ordinal, so both sides need the same EnumRarityLevel order.
        buf.writeInt(content.getRarity().ordinal());
        buf.writeFloat(content.getMinimalCondition());
        buf.writeFloat(content.getMaximalCondition());
        buf.writeFloat(content.getChanceForEnchantment());
        buf.writeFloat(content.getChanceForAttribute());
        if (subItemBased) {
            List<ItemStack> excluded = ((SubItemBasedCaseContent) content).excluded;
            // The count goes first so the reader knows how many stacks follow.
            buf.writeInt(excluded.size());
            for (ItemStack stack : excluded) ByteBufUtils.writeItemStack(buf, stack);
        }
    }

    public static ICaseContent readCaseContentFromBuffer(ByteBuf buf) {
        boolean subItemBased = buf.readBoolean();
        ItemStack stack = ByteBufUtils.readItemStack(buf);
        // An ordinal outside values() throws ArrayIndexOutOfBoundsException.
        EnumRarityLevel rarity = EnumRarityLevel.values()[buf.readInt()];
        float min = buf.readFloat();
        float max = buf.readFloat();
        float chanceForEnchantment = buf.readFloat();
        float chanceForAttribute = buf.readFloat();
        // Item-based contents end here, because no excluded count was written for them.
        if (!subItemBased) return new ItemBasedCaseContent(stack, rarity, min, max, chanceForEnchantment, chanceForAttribute);

        SubItemBasedCaseContent content = new SubItemBasedCaseContent(stack.func_77973_b(), rarity, min, max, chanceForEnchantment, chanceForAttribute);
        // Reads the count once, then one stack per remaining count; a count of 0 reads none.
        for (int i = buf.readInt(); i > 0; i--) content.excluded.add(ByteBufUtils.readItemStack(buf));
        return content;
    }

    public static void writeCaseRegistryEntryToBuffer(ByteBuf buf, CaseRegistry.CaseRegistryEntry entry) {
        ByteBufUtils.writeUTF8String(buf, entry.caseName);
        ByteBufUtils.writeUTF8String(buf, entry.localizedName);
        buf.writeBoolean(entry.useLocalisation);
    }

    public static CaseRegistry.CaseRegistryEntry readCaseRegistryEntryFromBuffer(ByteBuf buf) {
        // Java evaluates arguments left to right, so caseName, localizedName and useLocalisation
        // are read in written order.
        return new CaseRegistry.CaseRegistryEntry(ByteBufUtils.readUTF8String(buf), ByteBufUtils.readUTF8String(buf), buf.readBoolean());
    }
}
