package de.ixralia.tool_cases.helper;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Item checks over every slot of a player's inventory, main, armor and offhand alike.
 */
public class Inventories {

    public static boolean hasItem(InventoryPlayer inventory, Item item) {
        return findSlot(inventory, item) != -1;
    }

    /**
     * Takes one item from the first slot holding it; false when there is none.
     */
    public static boolean consumeItem(InventoryPlayer inventory, Item item) {
        int slot = findSlot(inventory, item);
        if (slot == -1) return false;
        inventory.func_70298_a(slot, 1);
        return true;
    }

    /**
     * First slot holding the item, or -1.
     */
    private static int findSlot(InventoryPlayer inventory, Item item) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack != null && stack.func_77973_b() == item) return i;
        }
        return -1;
    }
}
