/*
 * Writes a case entry as its item stack, minimum and maximum condition floats and rarity ordinal,
 * and reads it back in that same order.
 */
package de.ixralia.tool_cases.network;

import de.ixralia.tool_cases.cases.CaseContent;
import de.ixralia.tool_cases.cases.EnumRarityLevel;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class NetworkHelper {

    public static void writeCaseContentToBuffer(ByteBuf buf, CaseContent content) {
        ByteBufUtils.writeItemStack(buf, content.getItemStack());
        buf.writeFloat(content.getMinimalCondition());
        buf.writeFloat(content.getMaximalCondition());
        // Rarity travels as its ordinal, so both sides need the same constant order in
        // EnumRarityLevel.
        buf.writeInt(content.getRarity().ordinal());
    }

    public static CaseContent readCaseContentFromBuffer(ByteBuf buf) {
        // Only the item is kept from the stack; isEnchantable and the enchantment chance are not
        // written at all.
        Item item = ByteBufUtils.readItemStack(buf).func_77973_b();
        float min = buf.readFloat();
        float max = buf.readFloat();
        EnumRarityLevel rarity = EnumRarityLevel.values()[buf.readInt()];
        return new CaseContent(item, rarity, min, max);
    }
}
