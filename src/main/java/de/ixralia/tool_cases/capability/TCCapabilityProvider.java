/*
 * Acts as the capability provider and as the capability data itself, so getCapability hands back
 * this same object cast to the requested type. The spin outcome and tick counter live in plain
 * fields. NBT saving and loading delegate to the storage registered for TC_CAP, which keeps one
 * on-disk format.
 */
package de.ixralia.tool_cases.capability;

import de.ixralia.tool_cases.LuckyCases;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;

public class TCCapabilityProvider implements ICapabilityProvider, ITCCapability, INBTSerializable<NBTBase> {

    /**
     * Null until setSpinOutCome is called; the stored stack is returned as the same instance, not
     * a copy.
     */
    ItemStack spinOutCome;
    /**
     * Starts at zero, which lets readNBT's additive load restore the saved value exactly.
     */
    int ticksSinceLastDrop;

    public TCCapabilityProvider() {
    }

    @Override
    public void setSpinOutCome(ItemStack stack) {
        this.spinOutCome = stack;
    }

    @Override
    public ItemStack getSpinOutCome() {
        return this.spinOutCome;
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
        return this.ticksSinceLastDrop;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // Matches by identity with the injected capability; while TC_CAP is null this answers
        // false for every capability.
        return LuckyCases.TC_CAP != null && capability == LuckyCases.TC_CAP;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (LuckyCases.TC_CAP != null && capability == LuckyCases.TC_CAP)
            return LuckyCases.TC_CAP.cast(this);
        return null;
    }

    @Override
    public NBTBase serializeNBT() {
        // Needs TC_CAP to be injected, because the storage is reached through it; passing null as
        // side leaves the facing unused.
        return LuckyCases.TC_CAP.getStorage().writeNBT(LuckyCases.TC_CAP, this, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        LuckyCases.TC_CAP.getStorage().readNBT(LuckyCases.TC_CAP, this, null, nbt);
    }
}
