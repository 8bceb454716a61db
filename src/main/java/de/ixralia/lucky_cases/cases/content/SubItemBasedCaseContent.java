package de.ixralia.lucky_cases.cases.content;

import de.ixralia.lucky_cases.cases.EnumRarityLevel;
import de.ixralia.lucky_cases.helper.ItemStacks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * This class is similar to {@link ItemBasedCaseContent} but it is more automated for easier content generation.
 * This class uses the {@link Item#func_150895_a} method to generate different meta-type versions of an item.
 * So, to summarize, this class makes content generation easier by allowing the modder to add an item even if
 * its generation is based on metadata.
 */
public class SubItemBasedCaseContent implements ICaseContent {

    private Item basedItem;
    private EnumRarityLevel rarity;
    private float min_condition;
    private float max_condition;
    private float chanceForEnchantment;
    private float chanceForAttribute;

    public List<ItemStack> excluded = new ArrayList<>();

    /**
     * The corresponding fields are used when this object is converted to an {@link ItemBasedCaseContent}.
     *
     * @param basedItem            The basedItem will be used in the {@link Item#func_150895_a} method to generate the sub-items.
     * @param rarity               The rarity of the item, this is not one to one how often a user gets a certain item but this affects the drop chance.
     * @param min_condition        The minimal condition state this item can generate with
     * @param max_condition        The maximum condition state this item can generate with
     * @param chanceForEnchantment The chance for enchantments
     * @param chanceForAttribute   The chance for attributes
     *                             <p>
     *                             Check the corresponding methods in {@link ICaseContent}
     */
    public SubItemBasedCaseContent(Item basedItem, EnumRarityLevel rarity, float min_condition, float max_condition, float chanceForEnchantment, float chanceForAttribute) {
        this.basedItem = basedItem;
        this.rarity = rarity;
        this.min_condition = min_condition;
        this.max_condition = max_condition;
        this.chanceForEnchantment = chanceForEnchantment;
        this.chanceForAttribute = chanceForAttribute;
    }

    /**
     * Returns the base item, so this is more or less a get-method for the basedItem field.
     */
    public Item basedItem() {
        return this.basedItem;
    }

    @Override
    public EnumRarityLevel getRarity() {
        return this.rarity;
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

    /**
     * This function converts the content of this object into a list of {@link ItemBasedCaseContent}
     * For each sub-item of the based item that is not excluded an {@link ItemBasedCaseContent} is created within the list.
     */
    @SideOnly(Side.CLIENT)
    public List<ItemBasedCaseContent> convertToItemBasedList() {
        // If basedItem yields no sub-items, or all are excluded, the result is an empty list.
        List<ItemBasedCaseContent> list = new ArrayList<>();
        List<ItemStack> subStacks = new ArrayList<>();
        // The call adds the generated variants to subStacks.
        basedItem().func_150895_a(basedItem(), null, subStacks);
        // Matches are gathered first and removed afterwards, because removing from subStacks while
        // iterating it would throw ConcurrentModificationException.
        List<ItemStack> toRemove = new ArrayList<>();
        for (ItemStack sub : subStacks) {
            for (ItemStack toExclude : excluded) {
                // Comparison uses ItemStacks.identical, so an excluded stack needs no shared
                // reference with the generated one.
                if (ItemStacks.identical(sub, toExclude)) {
                    toRemove.add(sub);
                }
            }
        }
        // A sub matching several excluded stacks sits in toRemove more than once; removeAll still
        // drops it once.
        subStacks.removeAll(toRemove);
        for (ItemStack subStack : subStacks) {
            // Every variant inherits the same rarity, condition range and chances; per-variant
            // values need separate ItemBasedCaseContent entries.
            list.add(new ItemBasedCaseContent(subStack, rarity, min_condition, max_condition, chanceForEnchantment, chanceForAttribute));
        }
        return list;
    }
}
