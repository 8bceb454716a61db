// Stand-in for Minecraft 1.10.2.
package net.minecraft.command;

public class SyntaxErrorException extends CommandException {

    public SyntaxErrorException(String message, Object... objects) {
        super(message, objects);
    }
}
