// Stand-in for Minecraft 1.10.2: the vanilla items the mods name.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {

    static {
        // Triggers the bootstrap on first access, where the game throws when bootstrap has not yet
        // happened.
        Bootstrap.func_151354_b();
    }

    public static final Item field_151031_f = Item.func_111206_d("bow");
    public static final Item field_151032_g = Item.func_111206_d("arrow");
    public static final Item field_151044_h = Item.func_111206_d("coal");
    public static final Item field_151045_i = Item.func_111206_d("diamond");
    public static final Item field_151042_j = Item.func_111206_d("iron_ingot");
    public static final Item field_151043_k = Item.func_111206_d("gold_ingot");
    public static final Item field_151055_y = Item.func_111206_d("stick");
    public static final Item field_151153_ao = Item.func_111206_d("golden_apple");
    public static final Item field_151137_ax = Item.func_111206_d("redstone");
    public static final Item field_151166_bC = Item.func_111206_d("emerald");
}
