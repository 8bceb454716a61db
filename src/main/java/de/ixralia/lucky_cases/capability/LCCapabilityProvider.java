/*
 * Holds the spin state of one capability owner: the outcome stack, the case content it came from,
 * and a counter of ticks since the last drop. The object exposes itself as LuckyCases.LC_CAP, so
 * whoever gets the capability reads and writes these same fields through the ILCCapability
 * methods. Saving and loading go through LC_CAP's storage, which is handed this object and so
 * decides which fields are written to NBT.
 */
package de.ixralia.lucky_cases.capability;

import de.ixralia.lucky_cases.LuckyCases;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;

public class LCCapabilityProvider implements ICapabilityProvider, ILCCapability, INBTSerializable<NBTBase> {

    /**
     * The outcome stack and its case content are set by separate calls, and nothing here keeps the
     * two in step.
     */
    ItemStack spinOutCome;
    ItemBasedCaseContent spinOutComeCaseContent;

    /**
     * Starts at 0. increaseTicksSinceLastDrops adds to it, and only resetCaseDropTicker sets it
     * back to 0.
     */
    int ticksSinceLastDrop;

    @Override
    public void setSpinOutCome(ItemStack stack) {
        this.spinOutCome = stack;
    }

    @Override
    public ItemStack getSpinOutCome() {
        return spinOutCome;
    }

    @Override
    public ItemBasedCaseContent getSpinOutComeCaseContent() {
        return spinOutComeCaseContent;
    }

    @Override
    public void setSpinOutComeCaseContent(ItemBasedCaseContent content) {
        this.spinOutComeCaseContent = content;
    }

    @Override
    public void resetCaseDropTicker() {
        this.ticksSinceLastDrop = 0;
    }

    @Override
    public void increaseTicksSinceLastDrops(int amt) {
        this.ticksSinceLastDrop += amt;
    }

    @Override
    public int getTicksSinceLastDrop() {
        return ticksSinceLastDrop;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // The null guard matters: without it, an unregistered LC_CAP would match a null capability
        // argument.
        return LuckyCases.LC_CAP != null && capability == LuckyCases.LC_CAP;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (LuckyCases.LC_CAP != null && capability == LuckyCases.LC_CAP) {
            // Returns this same object, so changes made through the capability are seen by
            // serializeNBT.
            return LuckyCases.LC_CAP.cast(this);
        }
        return null;
    }

    @Override
    public NBTBase serializeNBT() {
        // Unlike hasCapability, this has no null guard on LC_CAP, so it may only be called once
        // the capability exists.
        return LuckyCases.LC_CAP.getStorage().writeNBT(LuckyCases.LC_CAP, this, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        // The storage reads the tag into this existing object rather than building a new one.
        LuckyCases.LC_CAP.getStorage().readNBT(LuckyCases.LC_CAP, this, null, nbt);
    }
}
