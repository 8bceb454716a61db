package de.ixralia.lucky_cases.registry.command;

import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.EnumRarityLevel;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;
import de.ixralia.lucky_cases.registry.IRegistryCommand;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * oreDict [rarity] [ores|ingots|gems|ingotBlocks] [min] [max]: adds every ore dictionary stack of
 * that kind.
 */
public class OreDictCommand implements IRegistryCommand {

    @Override
    public String getCommandName() {
        return "oreDict";
    }

    @Override
    public void postInit() {
    }

    @Override
    public void processCommand(List<String> args, List<String> tildeSegments, CaseContentList list, CaseRegistry.CaseRegistryEntry entry) {
        EnumRarityLevel rarity = EnumRarityLevel.values()[Integer.parseInt(args.get(0))];
        float min = Float.parseFloat(args.get(2));
        float max = Float.parseFloat(args.get(3));
        List<String> names = Arrays.asList(OreDictionary.getOreNames());
        for (String name : names) {
            if (fits(args.get(1), name, names)) {
                for (ItemStack ore : OreDictionary.getOres(name)) {
                    // A copy, so the dictionary's own stack is never changed through the case.
                    list.contentList.add(new ItemBasedCaseContent(ore.func_77946_l(), rarity, min, max, 0, 0));
                }
            }
        }
    }

    /**
     * Ingot blocks are the "block" names whose rest is also an "ingot" name, e.g. blockIron for
     * ingotIron.
     */
    private static boolean fits(String kind, String name, List<String> names) {
        switch (kind) {
            case "ores":
                return name.startsWith("ore");
            case "ingots":
                return name.startsWith("ingot");
            case "gems":
                return name.startsWith("gem");
            case "ingotBlocks":
                return name.startsWith("block") && names.contains("ingot" + name.substring(5));
        }
        throw new RuntimeException("Unknown ore dictionary kind for oreDict: " + kind);
    }
}
