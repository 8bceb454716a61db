// Stand-in for Minecraft 1.10.2: a chat text.
package net.minecraft.util.text;

public interface ITextComponent {

    /** The text with its formatting codes. */
    String func_150254_d();
}
