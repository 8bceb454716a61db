/*
 * Animates a horizontal strip of case contents that scrolls and slows to a stop. The caller ticks
 * updateSpin, which moves the offset currentX by the speed and cuts the speed until it is 1 or
 * below, then marks the spin finished. renderSpin draws the strip shifted left by currentX,
 * clipped to the given width, with a marker in the middle.
 */
package de.ixralia.lucky_cases.client;

import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class Spin extends GuiScreen {

    public List<ItemBasedCaseContent> spinSequence = new ArrayList<>();

    public float currentSpinSpeed;

    public float condition;

    public int currentX;

    public int timesSpinned;

    private boolean spinFinished;

    public ItemStack result;

    public ItemBasedCaseContent resultContent;

    /**
     * With an initialSpeed of 1 or below, the first updateSpin finishes the spin without moving.
     */
    public Spin(List<ItemBasedCaseContent> spinSequence, ItemBasedCaseContent resultContent, ItemStack result, float initialSpeed, float condition) {
        this.spinSequence = spinSequence;
        this.resultContent = resultContent;
        this.condition = condition;
        this.currentSpinSpeed = initialSpeed;
        this.result = result;
    }

    public void updateSpin() {
        if (this.currentSpinSpeed > 1.0F) {
            // currentX is an int, so the float sum is truncated: from 0, a speed of 30 gives 30,
            // and then 28.5 gives 58.
            this.currentX += this.currentSpinSpeed;

            // The speed drops by a twentieth each tick, e.g. 30 to 28.5 to 27.075. From 30 it
            // reaches 1 or below after 67 ticks.
            this.currentSpinSpeed -= this.currentSpinSpeed / 20;

            this.timesSpinned++;
        } else {
            this.spinFinished = true;
        }
    }

    public void renderSpin(int x, int y, int mouseX, int mouseY, int width) {
        GL11.glPushMatrix();

        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        ScaledResolution resolution = new ScaledResolution(Minecraft.func_71410_x());
        // Position and width are multiplied by the GUI scale factor to give window pixels. The
        // height is fixed at 1000.
        GL11.glScissor(x * resolution.func_78325_e(), y * resolution.func_78325_e(), width * resolution.func_78325_e(), 1000);

        int localX = -currentX;

        // Entry i starts at x + 16*i - currentX. Every entry is drawn, and the scissor cuts off
        // the parts outside the width.
        for (ItemBasedCaseContent content : this.spinSequence) {
            LCRenderHelper.INSTANCE.renderCaseContent(content, x + localX, y);
            localX += 16;
        }
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();

        // black marker line in the middle of the spin strip
        func_73733_a(x + width / 2, y, x + width / 2 + 1, y + 16, -16777216, -16777216);
    }

    public boolean spinFinished() {
        return this.spinFinished;
    }
}
