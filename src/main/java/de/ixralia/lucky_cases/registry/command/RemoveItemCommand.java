package de.ixralia.lucky_cases.registry.command;

import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.EnumRarityLevel;
import de.ixralia.lucky_cases.cases.content.ICaseContent;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;
import de.ixralia.lucky_cases.cases.content.SubItemBasedCaseContent;
import de.ixralia.lucky_cases.helper.ItemStacks;
import de.ixralia.lucky_cases.registry.IRegistryCommand;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * removeItem [stack] ~[nbt]~ [rarity]: takes a stack of that rarity out of the case, whether it was
 * added on its own or comes from a sub-item list.
 */
public class RemoveItemCommand implements IRegistryCommand {

    @Override
    public String getCommandName() {
        return "removeItem";
    }

    @Override
    public void postInit() {
    }

    @Override
    public void processCommand(List<String> args, List<String> tildeSegments, CaseContentList list, CaseRegistry.CaseRegistryEntry entry) {
        ItemStack stack = ItemStacks.parse(args.get(0), tildeSegments.get(0));
        EnumRarityLevel rarity = EnumRarityLevel.values()[Integer.parseInt(args.get(1))];
        list.contentList.removeIf(content -> content instanceof ItemBasedCaseContent && content.getRarity() == rarity && ItemStacks.identical(((ItemBasedCaseContent) content).getItemStack(), stack));
        for (ICaseContent content : list.contentList) {
            // A sub-item list taken over by combine is shared with its case, so the exclusion
            // applies there too.
            if (content instanceof SubItemBasedCaseContent && content.getRarity() == rarity) {
                ((SubItemBasedCaseContent) content).excluded.add(stack);
            }
        }
    }
}
