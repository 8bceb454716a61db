/*
 * Saves and loads the capability's data as NBT under one integer key; only the tick counter is
 * stored, and the spin outcome is not written.
 */
package de.ixralia.tool_cases.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class TCCapabiliryStorage implements Capability.IStorage<ITCCapability> {

    @Override
    public NBTBase writeNBT(Capability<ITCCapability> capability, ITCCapability instance, EnumFacing side) {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74768_a("ticksLastDrop", instance.getTicksSinceLastDrop());
        return nbt;
    }

    @Override
    public void readNBT(Capability<ITCCapability> capability, ITCCapability instance, EnumFacing side, NBTBase base) {
        NBTTagCompound nbt = (NBTTagCompound) base;
        // Adds the saved value to the current counter instead of setting it, so the result equals
        // the saved count only when the counter starts at zero.
        instance.increaseTicksSinceLastDrops(nbt.func_74762_e("ticksLastDrop"));
    }

}
