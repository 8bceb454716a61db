// Stand-in for Minecraft 1.10.2: runs a server command by name; errors go to the sender as chat, as in the game.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;

public class CommandHandler {

    private final Map<String, ICommand> field_71562_a = new HashMap<>();

    public ICommand func_71560_a(ICommand command) {
        field_71562_a.put(command.func_71517_b(), command);
        return command;
    }

    /** Runs "/name args..." (the slash is optional); 1 when it ran, 0 when it failed. */
    public int func_71556_a(ICommandSender sender, String rawCommand) {
        String[] words = rawCommand.trim().replaceFirst("^/", "").split(" +");
        ICommand command = field_71562_a.get(words[0]);
        try {
            if (command == null) throw new CommandException("commands.generic.notFound");
            command.func_184881_a(MinecraftServer.instance, sender, Arrays.copyOfRange(words, 1, words.length));
            return 1;
        } catch (WrongUsageException e) {
            sender.func_145747_a(new TextComponentTranslation("commands.generic.usage", new TextComponentTranslation(e.getMessage(), e.func_74844_a()).func_150254_d()));
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentTranslation(e.getMessage(), e.func_74844_a()));
        }
        return 0;
    }
}
