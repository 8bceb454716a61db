// Stand-in for Minecraft 1.10.2: the GUI scale, computed as the game does.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {

    private final int scaledWidth;
    private final int scaledHeight;
    private int scaleFactor = 1;

    /**
     * Always picks the automatic scale, unlike the game, which honours the GUI scale setting.
     */
    public ScaledResolution(Minecraft mc) {
        while (mc.field_71443_c / (scaleFactor + 1) >= 320 && mc.field_71440_d / (scaleFactor + 1) >= 240) scaleFactor++;
        this.scaledWidth = (mc.field_71443_c + scaleFactor - 1) / scaleFactor;
        this.scaledHeight = (mc.field_71440_d + scaleFactor - 1) / scaleFactor;
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }

    public int func_78325_e() {
        return scaleFactor;
    }
}
