// Stand-in for Minecraft 1.10.2: an NBT value. Its text form is the JSON-NBT that JsonToNBT reads.
package net.minecraft.nbt;

public abstract class NBTBase {

    public abstract NBTBase func_74737_b();

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTBase && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
