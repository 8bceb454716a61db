// Stand-in for Minecraft 1.10.2: its message is a lang key, formatted with the arguments where it is shown.
package net.minecraft.command;

public class CommandException extends Exception {

    private final Object[] field_74845_a;

    public CommandException(String message, Object... objects) {
        super(message);
        this.field_74845_a = objects;
    }

    public Object[] func_74844_a() {
        return field_74845_a;
    }
}
