/*
 * Screen for opening one case, with two pages chosen by the page field. Page 0 shows the
 * background, the case name or the running Spin, and a scrollable 10-column grid of everything the
 * case can hold. Its open button asks the server for a spin, and the Spin arrives later through
 * ClientProxy. Each tick advances the spin, and a little over a second after it finishes the
 * screen moves to page 1. Page 1 shows the resulting item, its condition and an accept button.
 * func_146281_b reports the case back to the server.
 */
package de.ixralia.tool_cases.client.gui;

import de.ixralia.tool_cases.LuckyCases;
import de.ixralia.tool_cases.cases.CaseContent;
import de.ixralia.tool_cases.cases.CaseContentRegistry;
import de.ixralia.tool_cases.cases.CaseRegistry;
import de.ixralia.tool_cases.cases.EnumCondition;
import de.ixralia.tool_cases.client.Spin;
import de.ixralia.tool_cases.client.TCRenderHelper;
import de.ixralia.tool_cases.item.ItemToolCase;
import de.ixralia.tool_cases.network.OpenCaseGuiClosedMessageToServer;
import de.ixralia.tool_cases.network.SpinMessageToServer;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class GuiOpenCase extends GuiScreen {
    public static final ResourceLocation texture = new ResourceLocation("tool_cases", "textures/gui/OpenCase.png");
    public static final ResourceLocation texture2 = new ResourceLocation("tool_cases", "textures/gui/OpenCase_2.png");

    /**
     * The ids double as indexes into field_146292_n, because func_73866_w_ adds the buttons in
     * this same order; every get(BUTTON_...) call relies on it.
     */
    private final int BUTTON_CLOSE = 0;
    private final int BUTTON_OPEN_CASE = 1;
    private final int BUTTON_ACCEPT = 2;
    private final int BUTTON_UPWARDS = 3;
    private final int BUTTON_DOWNWARDS = 4;

    public int page;

    /**
     * Pixel offset of the content grid. Both scroll paths keep it at 0 or above, but nothing
     * limits it from above.
     */
    public int scrollAmt;

    Minecraft field_146297_k = Minecraft.func_71410_x();

    ItemToolCase caze;

    public Spin currentSpin;

    /**
     * Last value seen from spinFinished, so the change to finished is caught on one tick only.
     */
    boolean prevSpinStatus;

    /**
     * Millisecond time when the spin finished; 0 means no page switch is pending.
     */
    long timeSpinFinished;

    public GuiOpenCase(ItemToolCase caze) {
        this.caze = caze;
    }

    public void func_73866_w_() {
        // xPos and yPos are the top-left of the 176x166 background centred on screen, and the
        // close and open buttons sit relative to it.
        int xPos = field_146294_l / 2 - 88;
        int yPos = field_146295_m / 2 - 83;
        String closeText = I18n.func_135052_a("gui.tool_cases_close.text");
        String openCaseText = I18n.func_135052_a("gui.tool_cases_open_case.text");
        String acceptText = I18n.func_135052_a("gui.tool_cases_accept.text");
        field_146292_n.add(new GuiButton(BUTTON_CLOSE, xPos - 50, yPos, 50, 20, closeText));
        field_146292_n.add(new GuiButton(BUTTON_OPEN_CASE, xPos + 88 - 35, yPos + 83 - 31, 70, 20, openCaseText));
        field_146292_n.add(new GuiButton(BUTTON_ACCEPT, field_146294_l / 2 - 25, field_146295_m / 2 - 10, 50, 20, acceptText));
        field_146292_n.add(new GuiButton(BUTTON_UPWARDS, field_146294_l / 2 + 88, field_146295_m / 2 - 83 + 73, 15, 20, "^"));
        field_146292_n.add(new GuiButton(BUTTON_DOWNWARDS, field_146294_l / 2 + 88, field_146295_m / 2 + 83 - 20, 15, 20, "v"));
        // If this runs again while a spin exists, the open button stays disabled, so no second
        // spin can be requested.
        field_146292_n.get(BUTTON_OPEN_CASE).field_146124_l = currentSpin == null;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        if (page == 0) {
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            field_146297_k.func_110434_K().func_110577_a(texture);
            int i = (field_146294_l - 176) / 2;
            int j = (field_146295_m - 166) / 2;

            func_73729_b(i, j, 0, 0, 176, 166);

            super.func_73863_a(mouseX, mouseY, partialTicks);

            int x = i + 5;
            int y = j + 83 - 11;

            if (currentSpin != null) {
                // The strip is 170 wide, the same width sent in SpinMessageToServer.
                currentSpin.renderSpin(x - 2, field_146295_m / 2 - 55 - 5, mouseX, mouseY, 170);
            } else {
                func_73732_a(field_146289_q, new ItemStack(caze).func_82833_r(), field_146294_l / 2, field_146295_m / 2 - 55, 16777215);
            }

            ScaledResolution resolution = new ScaledResolution(field_146297_k);
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            // glScissor works in real pixels, so every GUI value is multiplied by the scale
            // factor.
            GL11.glScissor(x * resolution.func_78325_e(), (field_146295_m / 2 - 83 + 3) * resolution.func_78325_e(), 176 * resolution.func_78325_e(), Display.getHeight() - y * resolution.func_78325_e() - (field_146295_m / 2 - 83 + 3) * resolution.func_78325_e());
            // Scrolling shifts the grid upward. The tooltip pass below uses this same shifted y.
            y -= scrollAmt;
            int row = 0;
            int column = 0;

            // Contents go 10 per row in 16-pixel cells; e.g. index 22 lands in row 2, column 2.
            for (CaseContent content : CaseContentRegistry.INSTANCE.getContentForCase(this.caze).contentList) {
                TCRenderHelper.INSTANCE.renderCaseContent(content, x + column * 16, y + row * 16);

                if (++column == 10) {
                    column = 0;

                    row++;
                }
            }
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glPopMatrix();

            column = 0;
            row = 0;
            // Tooltips are drawn in a second pass after the scissor is off, so they are not
            // clipped. This loop must use the same layout as the first one, and only contents
            // under the mouse inside the clip window get one.
            boolean mouseInClipWindow = mouseY >= y + scrollAmt && mouseY < field_146295_m - (field_146295_m / 2 - 83 + 3);
            // y + scrollAmt restores the unscrolled top of the grid, so the window test does not
            // move with scrolling.
            for (CaseContent content : CaseContentRegistry.INSTANCE.getContentForCase(this.caze).contentList) {
                if (mouseInClipWindow) renderTooltipForVirtualTooltip(content.getItemStack(), x + column * 16, y + row * 16, mouseX, mouseY);

                if (++column == 10) {
                    column = 0;

                    row++;
                }
            }
        } else if (page == 1) {
            if (currentSpin != null) {
                int x = field_146294_l / 2;
                // The result name is drawn in its rarity's colour.
                func_73732_a(field_146289_q, currentSpin.result.func_82833_r(), x, field_146295_m / 2 - 60, currentSpin.resultContent.getRarity().getColorCode());
                // A condition below 1 shows a named grade from EnumCondition plus the raw value. A
                // condition of 1 or more shows only the truncated whole number, e.g. 3.7 appears
                // as 3.
                if (currentSpin.condition < 1) {
                    func_73732_a(field_146289_q, EnumCondition.getEnumByFloat(currentSpin.condition).getName(), x, field_146295_m / 2 - 51, 16777215);
                    func_73732_a(field_146289_q, currentSpin.condition + "", x, field_146295_m / 2 - 41, 16777215);
                } else {
                    func_73732_a(field_146289_q, (int) currentSpin.condition + "", x, field_146295_m / 2 - 51, 16777215);
                }
                TCRenderHelper.INSTANCE.renderVirtualSlot(currentSpin.result, x - 8, field_146295_m / 2 - 30);

                // Buttons are drawn after the result slot and before its tooltip, so the tooltip
                // ends up on top.
                super.func_73863_a(mouseX, mouseY, partialTicks);

                renderTooltipForVirtualTooltip(currentSpin.result, x - 8, field_146295_m / 2 - 30, mouseX, mouseY);
            }
        }
    }

    /**
     * Runs once per tick: it advances the spin and stamps the time it first reports finished. More
     * than 1000 ms later it switches to page 1. The visibility lines at the end then show only the
     * current page's buttons.
     */
    public void func_73876_c() {
        if (this.currentSpin != null) {
            currentSpin.updateSpin();

            // The time is stamped only when the status changes from false to true, not on every
            // finished tick.
            if (prevSpinStatus != currentSpin.spinFinished()) {
                prevSpinStatus = currentSpin.spinFinished();
                timeSpinFinished = System.currentTimeMillis();
            }
        }
        // Resetting to 0 afterwards makes the switch to page 1 happen once.
        if (timeSpinFinished != 0 && timeSpinFinished + 1000 < System.currentTimeMillis()) {
            page = 1;
            timeSpinFinished = 0;
            field_146292_n.get(BUTTON_ACCEPT).field_146125_m = true;
        }

        field_146292_n.get(BUTTON_CLOSE).field_146125_m = page == 0;
        field_146292_n.get(BUTTON_OPEN_CASE).field_146125_m = page == 0;
        field_146292_n.get(BUTTON_UPWARDS).field_146125_m = page == 0;
        field_146292_n.get(BUTTON_DOWNWARDS).field_146125_m = page == 0;
        field_146292_n.get(BUTTON_ACCEPT).field_146125_m = page == 1;
    }

    public void func_146281_b() {
        // The server is told about the case whatever page the screen was on and whether a spin
        // ran.
        LuckyCases.network.sendToServer(new OpenCaseGuiClosedMessageToServer(this.caze));
    }

    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case BUTTON_CLOSE:
                field_146297_k.func_71381_h();
                break;
            case BUTTON_OPEN_CASE:
                // Disabled at once so repeated clicks cannot send more requests; nothing here
                // re-enables it.
                button.field_146124_l = false;
                // Sends the case's registry id and the strip width 170, the same width renderSpin
                // is given.
                LuckyCases.network.sendToServer(new SpinMessageToServer(CaseRegistry.getToolCaseRegistryID(this.caze), 170));
                break;
            case BUTTON_ACCEPT:
                field_146297_k.func_71381_h();
                break;
            case BUTTON_UPWARDS:
                // Each press scrolls 10 pixels, and the offset is clamped at 0 only on the way up.
                scrollAmt -= 10;
                if (scrollAmt < 0) {
                    scrollAmt = 0;
                }
                break;
            case BUTTON_DOWNWARDS:
                scrollAmt += 10;
                break;
        }
    }

    public void renderTooltipForVirtualTooltip(ItemStack stack, int x, int y, int mouseX, int mouseY) {
        // Edges are inclusive, so a 17-pixel span around the 16-pixel cell matches; null stacks
        // never get a tooltip.
        if (stack != null && mouseX >= x && mouseX <= x + 16 && mouseY >= y && mouseY <= y + 16) {
            func_146285_a(stack, mouseX, mouseY);
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Keys reach the default handling only when there is no spin or it has finished. While a
        // spin runs, every key is swallowed.
        if (currentSpin == null || currentSpin.spinFinished()) {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();

        // Only the wheel's direction counts. Any movement becomes plus or minus 10, so one notch
        // scrolls as far as a button press; wheel up lowers scrollAmt.
        int dWheel = Integer.signum(Mouse.getDWheel()) * 10;

        if (dWheel != 0) {
            scrollAmt -= dWheel;
            if (scrollAmt < 0) {
                scrollAmt = 0;
            }
        }
    }
}
