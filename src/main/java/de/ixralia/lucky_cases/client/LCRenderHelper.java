/*
 * Draws case contents in GUIs as a 16x16 square in the rarity's color with the item drawn on top.
 * Spin draws each strip entry through the shared static INSTANCE.
 */
package de.ixralia.lucky_cases.client;

import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

public class LCRenderHelper extends GuiScreen {

    public static LCRenderHelper INSTANCE = new LCRenderHelper();

    public void renderCaseContent(ItemBasedCaseContent content, int x, int y) {
        // Both colors are the same, so the gradient is a flat square of exactly the item's 16x16
        // area.
        func_73733_a(x, y, x + 16, y + 16, content.getRarity().getColorCode(), content.getRarity().getColorCode());
        renderVirtualSlot(content.getItemStack(), x, y);
    }

    public void renderVirtualSlot(ItemStack stack, int x, int y) {
        // A null stack draws nothing, but renderCaseContent still draws the colored square.
        if (stack != null) {
            RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();

            // Item lighting is on only for this render and is turned off again, so later flat GUI
            // drawing is not lit.
            RenderHelper.func_74520_c();
            renderItem.func_175042_a(stack, x, y);
            RenderHelper.func_74518_a();
        }
    }
}
