package de.ixralia.lucky_cases.cases.content;

import de.ixralia.lucky_cases.cases.EnumRarityLevel;

/**
 * One entry of a case's content list: a single stack ({@link ItemBasedCaseContent}) or all
 * sub-items of an item ({@link SubItemBasedCaseContent}).
 */
public interface ICaseContent {

    /**
     * The tier the spin picks this content from; rarer tiers are picked less often.
     */
    EnumRarityLevel getRarity();

    /**
     * Below 1 this is the lowest condition (damage fraction) the item can come with; -1 leaves the
     * stack as it is. From 1 up it is the smallest stack size instead.
     */
    float getMinimalCondition();

    /**
     * The upper end of the same range; as a stack size it is included.
     */
    float getMaximalCondition();

    /**
     * Chance from 0 to 1 that a damageable result gets enchanted, e.g. 0.25 is 25%.
     */
    float getChanceForEnchantment();

    /**
     * Chance from 0 to 1 that a damageable result gets extra attributes, when attributes are
     * activated in the config.
     */
    float getChanceForAttribute();
}
