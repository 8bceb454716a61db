/*
 * Handles the addItem line by appending one item-based content to the case's list. It keeps no
 * state, so postInit does nothing.
 */
package de.ixralia.lucky_cases.registry.command;

import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.EnumRarityLevel;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;
import de.ixralia.lucky_cases.helper.ItemStacks;
import de.ixralia.lucky_cases.registry.IRegistryCommand;

import java.util.List;

/**
 * addItem [stack] ~[nbt]~ [rarity] [min] [max] [chanceForEnchantment] [chanceForAttribute]: adds
 * one stack.
 */
public class AddItemCommand implements IRegistryCommand {

    @Override
    public String getCommandName() {
        return "addItem";
    }

    @Override
    public void postInit() {
    }

    @Override
    public void processCommand(List<String> args, List<String> tildeSegments, CaseContentList list, CaseRegistry.CaseRegistryEntry entry) {
        // Arguments are positional: args 0 is the stack and args 1 is the rarity as an enum index.
        // After these come min, max, enchantment chance and attribute chance, and the first tilde
        // segment supplies the NBT. For example, args "x 2 1 3 0.5 0" give rarity index 2, RARE. A
        // missing argument, a non-number or an index outside the rarity values throws an
        // exception.
        list.contentList.add(new ItemBasedCaseContent(ItemStacks.parse(args.get(0), tildeSegments.get(0)), EnumRarityLevel.values()[Integer.parseInt(args.get(1))],
                Float.parseFloat(args.get(2)), Float.parseFloat(args.get(3)), Float.parseFloat(args.get(4)), Float.parseFloat(args.get(5))));
    }
}
