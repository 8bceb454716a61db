// Stand-in for Minecraft 1.10.2: registers the vanilla blocks and items once.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class Bootstrap {

    private static boolean field_151355_a;

    public static synchronized void func_151354_b() {
        if (!field_151355_a) {
            field_151355_a = true;
            Block.func_149671_p();
            Item.func_150900_l();
        }
    }
}
