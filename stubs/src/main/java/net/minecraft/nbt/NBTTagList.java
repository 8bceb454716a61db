// Stand-in for Minecraft 1.10.2.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    final List<NBTBase> tagList = new ArrayList<>();

    public void func_74742_a(NBTBase tag) {
        tagList.add(tag);
    }

    public int func_74745_c() {
        return tagList.size();
    }

    /**
     * A bad index or a non-compound element throws here; the game returns an empty compound.
     */
    public NBTTagCompound func_150305_b(int i) {
        return (NBTTagCompound) tagList.get(i);
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        tagList.forEach(tag -> copy.func_74742_a(tag.func_74737_b()));
        return copy;
    }

    @Override
    public String toString() {
        return tagList.toString().replace(", ", ",");
    }
}
