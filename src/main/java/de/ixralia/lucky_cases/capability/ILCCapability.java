package de.ixralia.lucky_cases.capability;

import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;

import net.minecraft.item.ItemStack;

/**
 * State for a spin outcome, the content it came from and a tick counter since the last drop.
 */
public interface ILCCapability {

    void setSpinOutCome(ItemStack stack);

    ItemStack getSpinOutCome();

    ItemBasedCaseContent getSpinOutComeCaseContent();

    void setSpinOutComeCaseContent(ItemBasedCaseContent content);

    void resetCaseDropTicker();

    void increaseTicksSinceLastDrops(int amt);

    int getTicksSinceLastDrop();

}
