package de.ixralia.lucky_cases.registry.command;

import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseContentRegistry;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.registry.IRegistryCommand;

import java.util.List;

/**
 * combine [caseName]: adds all contents of an earlier case to this one.
 */
public class CombineCommand implements IRegistryCommand {

    @Override
    public String getCommandName() {
        return "combine";
    }

    @Override
    public void postInit() {
    }

    @Override
    public void processCommand(List<String> args, List<String> tildeSegments, CaseContentList list, CaseRegistry.CaseRegistryEntry entry) {
        CaseRegistry.CaseRegistryEntry combined = CaseRegistry.INSTANCE.getRegistryEntryForName(args.get(0));
        if (combined == null) throw new RuntimeException("Unknown case to combine: " + args.get(0));
        // Copies the contents present now, so later lines of the combined case do not reach this
        // one. The content objects themselves are shared. A case with an empty body has no list.
        CaseContentList combinedList = CaseContentRegistry.INSTANCE.getContentForCase(combined);
        if (combinedList != null) list.contentList.addAll(combinedList.contentList);
    }
}
