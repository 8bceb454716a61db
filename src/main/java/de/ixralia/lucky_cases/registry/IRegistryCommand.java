package de.ixralia.lucky_cases.registry;

import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseRegistry;

import java.util.List;

/**
 * One command of the config's case registry, e.g. "addItem".
 */
public interface IRegistryCommand {

    /**
     * The first word of a command line that this command handles.
     */
    String getCommandName();

    /**
     * Called for every command before each command line is handled, so work to be done once must
     * guard itself.
     */
    void postInit();

    /**
     * @param args          the words after the command name, without the ~...~ segments
     * @param tildeSegments the texts inside the ~...~ segments, in order ("null" for no NBT)
     * @param list          the content list of the case being defined, to add to
     * @param entry         that case
     */
    void processCommand(List<String> args, List<String> tildeSegments, CaseContentList list, CaseRegistry.CaseRegistryEntry entry);
}
