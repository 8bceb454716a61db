package de.ixralia.lucky_cases.registry.command;

import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.helper.ItemStacks;
import de.ixralia.lucky_cases.registry.IRegistryCommand;

import java.util.List;

/**
 * setRenderItem [stack] ~[nbt]~: accepted, but has no effect; the config help calls it "not
 * working". Cases are always drawn with the lucky case model.
 */
public class SetRenderItemCommand implements IRegistryCommand {

    @Override
    public String getCommandName() {
        return "setRenderItem";
    }

    @Override
    public void postInit() {
    }

    @Override
    public void processCommand(List<String> args, List<String> tildeSegments, CaseContentList list, CaseRegistry.CaseRegistryEntry entry) {
        // The stack is only parsed, so a wrong one still stops loading like in the other commands.
        ItemStacks.parse(args.get(0), tildeSegments.get(0));
    }
}
