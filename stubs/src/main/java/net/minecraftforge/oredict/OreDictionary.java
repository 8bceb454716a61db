// Stand-in for Forge (Minecraft 1.10.2): Forge's vanilla ore, ingot, gem and block entries.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {

    private static final Map<String, List<ItemStack>> ores = new LinkedHashMap<>();

    static {
        Bootstrap.func_151354_b();
        String[] entries = {"oreGold gold_ore", "oreIron iron_ore", "oreLapis lapis_ore", "oreDiamond diamond_ore", "oreRedstone redstone_ore",
                "oreEmerald emerald_ore", "oreQuartz quartz_ore", "oreCoal coal_ore", "ingotIron iron_ingot", "ingotGold gold_ingot",
                "ingotBrick brick", "ingotBrickNether netherbrick", "gemDiamond diamond", "gemEmerald emerald", "gemQuartz quartz",
                "gemPrismarine prismarine_crystals", "gemLapis dye 4", "blockGold gold_block", "blockIron iron_block", "blockLapis lapis_block",
                "blockDiamond diamond_block", "blockRedstone redstone_block", "blockEmerald emerald_block", "blockQuartz quartz_block",
                "blockCoal coal_block"};
        for (String entry : entries) {
            String[] parts = entry.split(" ");
            registerOre(parts[0], new ItemStack(Item.func_111206_d(parts[1]), 1, parts.length > 2 ? Integer.parseInt(parts[2]) : 0));
        }
    }

    public static void registerOre(String name, ItemStack ore) {
        ores.computeIfAbsent(name, key -> new ArrayList<>()).add(ore);
    }

    public static String[] getOreNames() {
        return ores.keySet().toArray(new String[0]);
    }

    /**
     * An unknown name gives a fresh empty list and stays unregistered, whereas Forge creates the
     * entry. A known name returns the live list, not Forge's unmodifiable view.
     */
    public static List<ItemStack> getOres(String name) {
        return ores.getOrDefault(name, new ArrayList<>());
    }
}
