/*
 * Holds one shared instance with a fixed list of seven registry commands. The list is built when
 * the class loads, and Arrays.asList makes it fixed in size.
 */
package de.ixralia.lucky_cases.registry;

import de.ixralia.lucky_cases.registry.command.AddItemCommand;
import de.ixralia.lucky_cases.registry.command.CollectItemsCommand;
import de.ixralia.lucky_cases.registry.command.CombineCommand;
import de.ixralia.lucky_cases.registry.command.OreDictCommand;
import de.ixralia.lucky_cases.registry.command.RemoveItemCommand;
import de.ixralia.lucky_cases.registry.command.SetRenderItemCommand;
import de.ixralia.lucky_cases.registry.command.SubListCommand;

import java.util.Arrays;
import java.util.List;

/**
 * The commands of the config help text.
 */
public class CommandRegistry {

    public static final CommandRegistry INSTANCE = new CommandRegistry();

    /**
     * Each command exists once for the whole run, so state a command keeps lasts between uses. An
     * example is the item lists that CollectItemsCommand fills in postInit.
     */
    public List<IRegistryCommand> commands = Arrays.asList(new CollectItemsCommand(), new CombineCommand(), new OreDictCommand(),
            new AddItemCommand(), new RemoveItemCommand(), new SubListCommand(), new SetRenderItemCommand());
}
