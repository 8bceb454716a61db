package de.ixralia.lucky_cases.helper;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;

public class ItemStacks {

    /**
     * Same item, metadata and NBT. Stack sizes are not compared, since a config stack and the
     * generated sub-item it stands for differ in size.
     */
    public static boolean identical(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
    }

    /**
     * Reads the config's stack syntax "count x registry name @ metadata", e.g.
     * "13xminecraft:stick@0". nbt is the text of a ~...~ segment, "null" for no NBT. A wrong item
     * name or NBT text stops loading.
     */
    public static ItemStack parse(String stack, String nbt) {
        // The first 'x' ends the count, since item names may contain an 'x' too.
        int x = stack.indexOf('x');
        int at = stack.lastIndexOf('@');
        String name = stack.substring(x + 1, at);
        Item item = Item.func_111206_d(name);
        if (item == null) throw new RuntimeException("Unknown item in Lucky Cases config: " + name);

        ItemStack result = new ItemStack(item, Integer.parseInt(stack.substring(0, x)), Integer.parseInt(stack.substring(at + 1)));
        if (!nbt.equals("null")) {
            try {
                result.func_77982_d(JsonToNBT.func_180713_a(nbt));
            } catch (NBTException e) {
                throw new RuntimeException("Invalid NBT in Lucky Cases config: " + nbt, e);
            }
        }
        return result;
    }
}
