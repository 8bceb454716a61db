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
import java.util.ListIterator;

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
        for (ListIterator<ICaseContent> it = list.contentList.listIterator(); it.hasNext(); ) {
            ICaseContent content = it.next();
            // A sub-item list taken over by combine is shared with its case, so the exclusion goes
            // on this case's own copy and the other case keeps its sub-items.
            if (content instanceof SubItemBasedCaseContent && content.getRarity() == rarity) {
                SubItemBasedCaseContent own = new SubItemBasedCaseContent(((SubItemBasedCaseContent) content).basedItem(), rarity, content.getMinimalCondition(),
                        content.getMaximalCondition(), content.getChanceForEnchantment(), content.getChanceForAttribute());
                own.excluded.addAll(((SubItemBasedCaseContent) content).excluded);
                own.excluded.add(stack);
                it.set(own);
            }
        }
    }
}
