// Stand-in for Minecraft 1.10.2: 36 main slots (0 to 8 the hotbar) and the offhand slot.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {

    public final ItemStack[] field_70462_a = new ItemStack[36];
    public final ItemStack[] field_184439_c = new ItemStack[1];
    public int field_70461_c;

    public ItemStack func_70448_g() {
        return field_70462_a[field_70461_c];
    }

    public int func_70302_i_() {
        return field_70462_a.length + field_184439_c.length;
    }

    public ItemStack func_70301_a(int index) {
        return index < field_70462_a.length ? field_70462_a[index] : field_184439_c[index - field_70462_a.length];
    }

    public void func_70299_a(int index, ItemStack stack) {
        if (index < field_70462_a.length) field_70462_a[index] = stack;
        else field_184439_c[index - field_70462_a.length] = stack;
    }

    /** Takes up to count items from the slot; an emptied slot becomes null. */
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack == null) return null;
        ItemStack taken = stack.func_77946_l();
        taken.field_77994_a = Math.min(count, stack.field_77994_a);
        stack.field_77994_a -= taken.field_77994_a;
        if (stack.field_77994_a <= 0) func_70299_a(index, null);
        return taken;
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.length; i++) if (field_70462_a[i] == null) return i;
        return -1;
    }

    /**
     * Merges into stacks of the same item, damage and NBT, then fills empty main slots, a stack at
     * most as large as the item allows in each. What fits leaves the given stack (its size drops);
     * true when all of it fitted.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) return false;
        for (ItemStack slot : field_70462_a) {
            if (slot != null && slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack) && slot.field_77994_a < slot.func_77976_d()) {
                int moved = Math.min(stack.field_77994_a, slot.func_77976_d() - slot.field_77994_a);
                slot.field_77994_a += moved;
                stack.field_77994_a -= moved;
            }
        }
        for (int i = func_70447_i(); stack.field_77994_a > 0 && i >= 0; i = func_70447_i()) {
            ItemStack part = stack.func_77946_l();
            part.field_77994_a = Math.min(stack.field_77994_a, stack.func_77976_d());
            stack.field_77994_a -= part.field_77994_a;
            field_70462_a[i] = part;
        }
        return stack.field_77994_a == 0;
    }

    /** Removes this very stack from whichever slot holds it. */
    public void func_184437_d(ItemStack stack) {
        for (int i = 0; i < func_70302_i_(); i++) if (func_70301_a(i) == stack) func_70299_a(i, null);
    }
}
