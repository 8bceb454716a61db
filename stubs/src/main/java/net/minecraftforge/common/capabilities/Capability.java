// Stand-in for Forge (Minecraft 1.10.2).
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

public class Capability<T> {

    private final Capability.IStorage<T> storage;

    /**
     * Keeps only the storage, unlike Forge, which also holds a name and a default-instance
     * factory.
     */
    Capability(Capability.IStorage<T> storage) {
        this.storage = storage;
    }

    public Capability.IStorage<T> getStorage() {
        return storage;
    }

    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }

    public interface IStorage<T> {

        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }
}
