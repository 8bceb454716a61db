// Stand-in for Minecraft 1.10.2: a block type; its item form is registered with the items.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Block {

    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>();

    /** The vanilla blocks that the mods and the default configs name. */
    private static final String[] VANILLA = {"stone", "dirt", "cobblestone", "gold_ore", "iron_ore", "coal_ore", "lapis_ore", "lapis_block",
            "gold_block", "iron_block", "brick_block", "bookshelf", "diamond_ore", "diamond_block", "redstone_ore", "enchanting_table",
            "emerald_ore", "emerald_block", "redstone_block", "quartz_ore", "quartz_block", "coal_block"};

    public static void func_149671_p() {
        for (int id = 0; id < VANILLA.length; id++) field_149771_c.func_177775_a(id + 1, new ResourceLocation(VANILLA[id]), new Block());
    }

    public static Block func_149684_b(String name) {
        return field_149771_c.func_82594_a(new ResourceLocation(name));
    }
}
