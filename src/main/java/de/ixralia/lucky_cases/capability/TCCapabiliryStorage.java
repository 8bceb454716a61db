/*
 * Forge storage for the case capability: writeNBT puts the drop tick counter into a compound under
 * "ticksLastDrop", and readNBT reads that key back into an instance.
 */
package de.ixralia.lucky_cases.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Saves only the drop tick counter; the spin outcome is not part of the saved NBT.
 */
public class TCCapabiliryStorage implements Capability.IStorage<ILCCapability> {

    @Override
    public NBTBase writeNBT(Capability<ILCCapability> capability, ILCCapability instance, EnumFacing side) {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74768_a("ticksLastDrop", instance.getTicksSinceLastDrop());
        return nbt;
    }

    @Override
    public void readNBT(Capability<ILCCapability> capability, ILCCapability instance, EnumFacing side, NBTBase base) {
        // Any saved tag other than a compound makes this cast throw a ClassCastException.
        NBTTagCompound nbt = (NBTTagCompound) base;
        // The saved count is added to the instance's counter rather than set, so the saved value
        // comes back unchanged only when the counter starts at zero.
        instance.increaseTicksSinceLastDrops(nbt.func_74762_e("ticksLastDrop"));
    }

}
