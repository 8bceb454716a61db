// Stand-in for Minecraft 1.10.2: named NBT values in insertion order.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

    /**
     * Insertion order is kept here, and equality compares the text form, so the same tags added in
     * another order give unequal compounds; the game's compound compares its map regardless of
     * order.
     */
    final Map<String, NBTBase> tagMap = new LinkedHashMap<>();

    public void func_74782_a(String key, NBTBase value) {
        tagMap.put(key, value);
    }

    public NBTBase func_74781_a(String key) {
        return tagMap.get(key);
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    public void func_74778_a(String key, String value) {
        tagMap.put(key, new NBTTagString(value));
    }

    public String func_74779_i(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, new NBTPrimitive(value, ""));
    }

    public int func_74762_e(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150287_d() : 0;
    }

    public void func_74777_a(String key, short value) {
        tagMap.put(key, new NBTPrimitive(value, "s"));
    }

    public void func_74780_a(String key, double value) {
        tagMap.put(key, new NBTPrimitive(value, "d"));
    }

    public double func_74769_h(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150286_g() : 0;
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** The list under the key, or a new empty one (the stand-in ignores the element type). */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagList ? (NBTTagList) tag : new NBTTagList();
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        tagMap.forEach((key, tag) -> copy.func_74782_a(key, tag.func_74737_b()));
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        tagMap.forEach((key, tag) -> text.append(text.length() > 1 ? "," : "").append(new NBTTagString(key)).append(':').append(tag));
        return text.append('}').toString();
    }
}
