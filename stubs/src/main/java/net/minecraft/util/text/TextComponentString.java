// Stand-in for Minecraft 1.10.2.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {

    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public String func_150254_d() {
        // Returns the bare text, without the style codes and siblings the game's version adds.
        return text;
    }
}
