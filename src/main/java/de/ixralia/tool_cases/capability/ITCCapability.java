/*
 * Per-holder data: a spin result stack plus a tick counter since the last case drop.
 */
package de.ixralia.tool_cases.capability;

import net.minecraft.item.ItemStack;

public interface ITCCapability {

    void setSpinOutCome(ItemStack stack);

    ItemStack getSpinOutCome();

    void resetCaseDropTicker();

    void increaseTicksSinceLastDrops(int amt);

    int getTicksSinceLastDrop();

}
