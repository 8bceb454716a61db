/*
 * Describes one possible case reward. It holds the stack to give, its rarity tier, a lower and
 * upper condition bound, and whether it may be enchanted along with the chance of that. The
 * shorter constructors fill in defaults and chain down to the full one.
 */
package de.ixralia.tool_cases.cases;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CaseContent {

    private ItemStack stack;
    private EnumRarityLevel rarity;
    /**
     * Condition bounds are stored as given, with no range or ordering check; callers supply min no
     * greater than max.
     */
    private float min_condition;
    private float max_condition;
    private float chanceForEnchantment;
    private boolean canBeEnchanted;

    public CaseContent(Item item, EnumRarityLevel rarity, float min_condition, float max_condition) {
        // Defaults to not enchantable with a zero enchantment chance.
        this(item, rarity, min_condition, max_condition, false, 0.0F);
    }

    public CaseContent(Item item, EnumRarityLevel rarity, float min_condition, float max_condition, boolean canBeEnchanted, float chanceForEnchantment) {
        // Wraps the item in a new stack of default size before delegating.
        this(new ItemStack(item), rarity, min_condition, max_condition, canBeEnchanted, chanceForEnchantment);
    }

    public CaseContent(ItemStack stack, EnumRarityLevel rarity, float min_condition, float max_condition, boolean canBeEnchanted, float chanceForEnchantment) {
        this.stack = stack;
        this.rarity = rarity;
        this.min_condition = min_condition;
        this.max_condition = max_condition;
        this.canBeEnchanted = canBeEnchanted;
        this.chanceForEnchantment = chanceForEnchantment;
    }

    /**
     * Returns the stored stack itself, so changes made by a caller affect every later use of this
     * content.
     */
    public ItemStack getItemStack() {
        return this.stack;
    }

    public EnumRarityLevel getRarity() {
        return rarity;
    }

    public float getMinimalCondition() {
        return min_condition;
    }

    public float getMaximalCondition() {
        return max_condition;
    }

    public boolean isEnchantable() {
        return this.canBeEnchanted;
    }

    public float getChanceForEnchantment() {
        return this.chanceForEnchantment;
    }
}
