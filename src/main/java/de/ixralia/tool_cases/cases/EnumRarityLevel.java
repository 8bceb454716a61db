/*
 * Ranks case rewards in four tiers, each carrying a fixed packed colour int.
 */
package de.ixralia.tool_cases.cases;

public enum EnumRarityLevel {

    COMMON(0xFF87CEFA),
    UNCOMMON(0xFF8A2BE2),
    RARE(0xFFC71585),
    VERY_RARE(0xFFFF0000);

    private int colorCode;

    private EnumRarityLevel(int colorCode) {
        this.colorCode = colorCode;
    }

    public int getColorCode() {
        return colorCode;
    }
}
