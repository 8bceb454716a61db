// Stand-in for Minecraft 1.10.2: random enchanting, simplified from the game's weighting.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {

    /**
     * Adds one enchantment that fits the item, then, while random.nextInt(50) stays within the
     * level (halved each time), another one. Items of enchantability 0 get none, as in the game.
     */
    public static ItemStack func_77504_a(Random random, ItemStack stack, int level, boolean allowTreasure) {
        List<Enchantment> candidates = new ArrayList<>();
        for (Enchantment enchantment : Enchantment.field_185264_b)
            if (enchantment.func_92089_a(stack) && (allowTreasure || !enchantment.func_185261_e())) candidates.add(enchantment);
        if (stack.func_77973_b().func_77619_b() <= 0 || candidates.isEmpty()) return stack;
        do {
            Enchantment enchantment = candidates.remove(random.nextInt(candidates.size()));
            stack.func_77966_a(enchantment, 1 + random.nextInt(enchantment.func_77325_b()));
            level /= 2;
        } while (!candidates.isEmpty() && random.nextInt(50) <= level);
        return stack;
    }
}
