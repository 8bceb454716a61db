package de.ixralia.lucky_cases.registry.command;

import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.EnumRarityLevel;
import de.ixralia.lucky_cases.cases.content.SubItemBasedCaseContent;
import de.ixralia.lucky_cases.helper.ItemStacks;
import de.ixralia.lucky_cases.registry.IRegistryCommand;

import java.util.List;

/**
 * subList [stack] [rarity] [min] [max] [chanceForEnchantment] [chanceForAttribute]: adds every
 * sub-item of the stack's item. Count and metadata of the stack are not used.
 */
public class SubListCommand implements IRegistryCommand {

    @Override
    public String getCommandName() {
        return "subList";
    }

    @Override
    public void postInit() {
    }

    @Override
    public void processCommand(List<String> args, List<String> tildeSegments, CaseContentList list, CaseRegistry.CaseRegistryEntry entry) {
        list.contentList.add(new SubItemBasedCaseContent(ItemStacks.parse(args.get(0), "null").func_77973_b(), EnumRarityLevel.values()[Integer.parseInt(args.get(1))],
                Float.parseFloat(args.get(2)), Float.parseFloat(args.get(3)), Float.parseFloat(args.get(4)), Float.parseFloat(args.get(5))));
    }
}
