// Stand-in for Minecraft 1.10.2.
package net.minecraft.command;

public class WrongUsageException extends SyntaxErrorException {

    public WrongUsageException(String message, Object... objects) {
        super(message, objects);
    }
}
