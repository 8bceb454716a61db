// Stand-in for Minecraft 1.10.2: the vanilla blocks the mods name.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {

    static {
        // Runs the bootstrap on first access; the game throws instead if the bootstrap has not
        // run.
        Bootstrap.func_151354_b();
    }

    public static final Block field_150348_b = Block.func_149684_b("stone");
    public static final Block field_150346_d = Block.func_149684_b("dirt");
    public static final Block field_150347_e = Block.func_149684_b("cobblestone");
    public static final Block field_150339_S = Block.func_149684_b("iron_block");
    public static final Block field_150336_V = Block.func_149684_b("brick_block");
    public static final Block field_150484_ah = Block.func_149684_b("diamond_block");
    public static final Block field_150475_bE = Block.func_149684_b("emerald_block");
    public static final Block field_150451_bX = Block.func_149684_b("redstone_block");
    public static final Block field_150402_ci = Block.func_149684_b("coal_block");
}
