// Stand-in for Minecraft 1.10.2.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {

    public PlayerNotFoundException(String message, Object... objects) {
        super(message, objects);
    }
}
