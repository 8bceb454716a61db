// Stand-in for Minecraft 1.10.2: one number tag (byte, short, int, long, float or double, by its suffix).
package net.minecraft.nbt;

public class NBTPrimitive extends NBTBase {

    final Number value;
    /** The JSON-NBT suffix: b, s, L, f, d, or empty for int. */
    final String suffix;

    public NBTPrimitive(Number value, String suffix) {
        this.value = value;
        this.suffix = suffix;
    }

    public int func_150287_d() {
        return value.intValue();
    }

    public double func_150286_g() {
        return value.doubleValue();
    }

    @Override
    public NBTBase func_74737_b() {
        return this;
    }

    @Override
    public String toString() {
        return value + suffix;
    }
}
