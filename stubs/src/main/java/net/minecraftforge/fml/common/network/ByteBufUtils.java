// Stand-in for Forge (Minecraft 1.10.2): an item stack goes as item id, size, damage and its NBT text.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;

public class ByteBufUtils {

    /**
     * The length goes as a four-byte int, where Forge writes a VarInt, so the two byte formats
     * differ.
     */
    public static void writeUTF8String(ByteBuf to, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        to.writeInt(bytes.length);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from) {
        byte[] bytes = new byte[from.readInt()];
        from.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void writeItemStack(ByteBuf to, ItemStack stack) {
        to.writeShort(stack == null ? -1 : Item.func_150891_b(stack.func_77973_b()));
        if (stack == null) return;
        to.writeByte(stack.field_77994_a);
        to.writeShort(stack.func_77952_i());
        writeUTF8String(to, stack.func_77942_o() ? stack.func_77978_p().toString() : "");
    }

    public static ItemStack readItemStack(ByteBuf from) {
        int id = from.readShort();
        if (id < 0) return null;
        ItemStack stack = new ItemStack(Item.func_150899_d(id), from.readByte(), from.readShort());
        String nbt = readUTF8String(from);
        try {
            if (!nbt.isEmpty()) stack.func_77982_d(JsonToNBT.func_180713_a(nbt));
        } catch (NBTException e) {
            throw new IllegalStateException(e);
        }
        return stack;
    }
}
