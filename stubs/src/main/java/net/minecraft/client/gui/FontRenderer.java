// Stand-in for Minecraft 1.10.2: draws nothing, but keeps each string drawn (with its colour unless white).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextFormatting;

public class FontRenderer {

    public int func_175063_a(String text, float x, float y, int color) {
        boolean white = (color & 0xFFFFFF) == 0xFFFFFF;
        Minecraft.func_71410_x().drawn.add("text \"" + text + "\"" + (white ? "" : String.format(" (#%06x)", color & 0xFFFFFF)));
        return (int) x + func_78256_a(text);
    }

    public int func_78256_a(String text) {
        return TextFormatting.func_110646_a(text).length() * 6;
    }
}
