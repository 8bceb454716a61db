/*
 * Stores one case drop as values fixed by the constructor and returns them through the
 * ICaseContent getters. There are no setters, so a content never changes after it is built.
 */
package de.ixralia.lucky_cases.cases.content;

import de.ixralia.lucky_cases.cases.EnumRarityLevel;

import net.minecraft.item.ItemStack;

/**
 * One possible case drop: a template stack, its rarity, a condition range and the chances for
 * enchantments and attributes.
 */
public class ItemBasedCaseContent implements ICaseContent {

    private ItemStack stack;
    private EnumRarityLevel rarity;
    /**
     * Per ICaseContent, values below 1 are damage fractions and -1 leaves the stack as it is. From
     * 1 up they are stack sizes, e.g. 1 and 16 as the food contents use.
     */
    private float min_condition;
    private float max_condition;
    /**
     * Both chances are fractions from 0 to 1, e.g. 0.5 is 50%.
     */
    private float chanceForEnchantment;
    private float chanceForAttribute;

    /**
     * Nothing is checked here, so a min above the max or a chance outside 0 to 1 is stored as
     * given.
     */
    public ItemBasedCaseContent(ItemStack stack, EnumRarityLevel rarity, float min_condition, float max_condition, float chanceForEnchantment, float chanceForAttribute) {
        this.stack = stack;
        this.rarity = rarity;
        this.min_condition = min_condition;
        this.max_condition = max_condition;
        this.chanceForEnchantment = chanceForEnchantment;
        this.chanceForAttribute = chanceForAttribute;
    }

    /**
     * Returns the stored stack itself, so a caller that changes it also changes this content's
     * template.
     */
    public ItemStack getItemStack() {
        return this.stack;
    }

    @Override
    public EnumRarityLevel getRarity() {
        return rarity;
    }

    @Override
    public float getMinimalCondition() {
        return min_condition;
    }

    @Override
    public float getMaximalCondition() {
        return max_condition;
    }

    @Override
    public float getChanceForEnchantment() {
        return chanceForEnchantment;
    }

    @Override
    public float getChanceForAttribute() {
        return chanceForAttribute;
    }
}
