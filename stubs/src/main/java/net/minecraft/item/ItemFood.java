// Stand-in for Minecraft 1.10.2.
package net.minecraft.item;

public class ItemFood extends Item {

    private final int field_77853_b;

    /**
     * Saturation and the wolf flag are dropped here; the game's ItemFood keeps both.
     */
    public ItemFood(int amount, float saturation, boolean isWolfsFavoriteMeat) {
        this.field_77853_b = amount;
    }

    public int func_150905_g(ItemStack stack) {
        return field_77853_b;
    }
}
