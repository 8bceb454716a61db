/*
 * Server command whose handler checks its first argument against the server's case registry before
 * putting a generated case into the sender's inventory; any further arguments are ignored.
 */
package de.ixralia.lucky_cases.command;

import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.LuckyCaseGenerator;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;

/**
 * /getluckycase [case name] gives the sender one case of that name.
 */
public class GetLuckyCaseCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "getluckycase";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "commands.getluckycase.usage";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Without arguments the usage lang key is thrown as the error.
        if (args.length == 0) throw new WrongUsageException(func_71518_a(sender));
        // Checked here because generateLuckyCase accepts any name; the unknown name is passed as
        // the message's format argument.
        if (CaseRegistry.INSTANCE.getRegistryEntryForName(args[0]) == null) throw new CommandException("commands.getluckycase.unknown", args[0]);

        func_71521_c(sender).field_71071_by.func_70441_a(LuckyCaseGenerator.generateLuckyCase(args[0]));
    }
}
