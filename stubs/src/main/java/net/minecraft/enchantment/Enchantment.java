// Stand-in for Minecraft 1.10.2: a few vanilla enchantments, each with the items it applies to.
package net.minecraft.enchantment;

import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Enchantment {

    public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<>();

    static {
        register(0, "protection", "Protection", 4, false, item -> item instanceof ItemArmor);
        // Sharpness fits only swords here, while the game also lets it onto axes.
        register(16, "sharpness", "Sharpness", 5, false, item -> item instanceof ItemSword);
        register(21, "looting", "Looting", 3, false, item -> item instanceof ItemSword);
        register(32, "efficiency", "Efficiency", 5, false, item -> item instanceof ItemTool);
        register(34, "unbreaking", "Unbreaking", 3, false, Item::func_77645_m);
        register(35, "fortune", "Fortune", 3, false, item -> item instanceof ItemTool);
        register(48, "power", "Power", 5, false, item -> item == Item.func_111206_d("bow"));
        register(70, "mending", "Mending", 1, true, Item::func_77645_m);
    }

    private final String name;
    private final int maxLevel;
    private final boolean treasure;
    private final Predicate<Item> appliesTo;

    private Enchantment(String name, int maxLevel, boolean treasure, Predicate<Item> appliesTo) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.treasure = treasure;
        this.appliesTo = appliesTo;
    }

    private static void register(int id, String key, String name, int maxLevel, boolean treasure, Predicate<Item> appliesTo) {
        field_185264_b.func_177775_a(id, new ResourceLocation(key), new Enchantment(name, maxLevel, treasure, appliesTo));
    }

    public static int func_185258_b(Enchantment enchantment) {
        return field_185264_b.func_148757_b(enchantment);
    }

    public static Enchantment func_185262_c(int id) {
        return field_185264_b.func_148754_a(id);
    }

    public int func_77325_b() {
        return maxLevel;
    }

    public boolean func_185261_e() {
        return treasure;
    }

    public boolean func_92089_a(ItemStack stack) {
        return appliesTo.test(stack.func_77973_b());
    }

    public String func_77316_c(int level) {
        // This always appends a numeral and clamps the level to 1 to 5; the game omits the numeral
        // when level and max level are both 1, and translates higher levels.
        return name + " " + new String[]{"I", "II", "III", "IV", "V"}[Math.min(Math.max(level, 1), 5) - 1];
    }
}
