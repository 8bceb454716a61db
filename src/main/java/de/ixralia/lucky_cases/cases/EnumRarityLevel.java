package de.ixralia.lucky_cases.cases;

import net.minecraft.util.text.TextFormatting;

/**
 * Declaration order fixes ordinal(), which is also the number the config uses (0 common to 4 ultra
 * rare), so reordering changes both.
 */
public enum EnumRarityLevel {

    COMMON(0xFF87CEFA, TextFormatting.AQUA),
    UNCOMMON(0xFF8A2BE2, TextFormatting.DARK_PURPLE),
    RARE(0xFFC71585, TextFormatting.LIGHT_PURPLE),
    VERY_RARE(0xFFFF0000, TextFormatting.RED),
    ULTRA_RARE(0xFFFFD700, TextFormatting.GOLD);

    private int colorCode;
    private TextFormatting formatting;

    private EnumRarityLevel(int colorCode, TextFormatting formatting) {
        this.colorCode = colorCode;
        this.formatting = formatting;
    }

    /**
     * ARGB color for text drawn on screens.
     */
    public int getColorCode() {
        return colorCode;
    }

    /**
     * The chat color of the same tier, put in front of a name in tooltips and messages.
     */
    public TextFormatting getFormatting() {
        return formatting;
    }
}
