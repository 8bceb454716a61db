/*
 * Screen for opening a case, with two pages. Page 0 draws the case panel, the case name and a
 * scrollable grid of the contents from ServersCaseContentCache, ten to a row. Its open button
 * sends SpinMessageToServer, and the server's reply reaches currentSpin through ClientProxy. Each
 * tick func_73876_c advances that spin. One second after the spin finishes, the screen moves to
 * page 1, which shows the resulting stack, its condition and a tooltip slot. Key input is ignored
 * while a spin is running. Closing the screen always sends OpenCaseGuiClosedMessageToServer with
 * the hand the case was used from.
 */
package de.ixralia.lucky_cases.client.gui;

import de.ixralia.lucky_cases.LuckyCases;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.EnumCondition;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;
import de.ixralia.lucky_cases.client.LCRenderHelper;
import de.ixralia.lucky_cases.client.Spin;
import de.ixralia.lucky_cases.client.case_cache.ServersCaseContentCache;
import de.ixralia.lucky_cases.network.OpenCaseGuiClosedMessageToServer;
import de.ixralia.lucky_cases.network.SpinMessageToServer;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * This is the GUI used to open a case.
 */
public class GuiOpenCase extends GuiScreen {

    public static final ResourceLocation texture = new ResourceLocation("lucky_cases", "textures/gui/OpenCase.png");

    /**
     * Button ids also serve as indices into field_146292_n, because func_73866_w_ adds the buttons
     * in id order. Reordering those adds would break every get(BUTTON_...) call.
     */
    private final int BUTTON_CLOSE = 0;
    private final int BUTTON_OPEN_CASE = 1;
    private final int BUTTON_ACCEPT = 2;
    private final int BUTTON_UPWARDS = 3;
    private final int BUTTON_DOWNWARDS = 4;

    /**
     * We have 2 pages, 0 = preview case content and spinning, 1 = show received item
     */
    public int page;

    /**
     * Upward pixel offset of the content grid. The up button and the mouse wheel keep it at 0 or
     * more.
     */
    public int scrollAmt;

    Minecraft field_146297_k = Minecraft.func_71410_x();

    CaseRegistry.CaseRegistryEntry entry;
    EnumHand hand;

    public Spin currentSpin;

    /**
     * timeSpinFinished == 0 means no page switch is pending. Any other value is the millisecond
     * time at which the spin status last changed.
     */
    boolean prevSpinStatus;
    long timeSpinFinished;

    public GuiOpenCase(CaseRegistry.CaseRegistryEntry entry, EnumHand hand) {
        this.entry = entry;
        this.hand = hand;
    }

    @Override
    public void func_73866_w_() {
        // Centers the 176x166 panel. For example, a width of 400 gives xPos 200 - 88 = 112.
        int xPos = this.field_146294_l / 2 - 176 / 2;
        int yPos = this.field_146295_m / 2 - 166 / 2;
        String closeText = I18n.func_135052_a("gui.lucky_cases_close.text");
        String openCaseText = I18n.func_135052_a("gui.lucky_cases_open_case.text");
        String acceptText = I18n.func_135052_a("gui.lucky_cases_accept.text");
        this.field_146292_n.add(new GuiButton(BUTTON_CLOSE, xPos - 50, this.field_146295_m / 2 - 83, 50, 20, closeText));
        this.field_146292_n.add(new GuiButton(BUTTON_OPEN_CASE, xPos + 176 / 2 - 70 / 2, yPos + 166 / 2 - 31, 70, 20, openCaseText));
        this.field_146292_n.add(new GuiButton(BUTTON_ACCEPT, field_146294_l / 2 - 50 / 2, field_146295_m / 2 - 20 / 2, 50, 20, acceptText));
        this.field_146292_n.add(new GuiButton(BUTTON_UPWARDS, field_146294_l / 2 + 176 / 2, field_146295_m / 2 - 166 / 2 + 73, 15, 20, "^"));
        this.field_146292_n.add(new GuiButton(BUTTON_DOWNWARDS, field_146294_l / 2 + 176 / 2, field_146295_m / 2 + 166 / 2 - 20, 15, 20, "v"));
        // The open button is enabled only while no spin exists, so rebuilding the buttons after a
        // spin has started keeps it disabled.
        field_146292_n.get(BUTTON_OPEN_CASE).field_146124_l = currentSpin == null;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Visibility is set on every frame from page, so the close, open and scroll buttons show
        // only on page 0 and accept only on page 1.
        field_146292_n.get(BUTTON_CLOSE).field_146125_m = page == 0;
        field_146292_n.get(BUTTON_OPEN_CASE).field_146125_m = page == 0;
        field_146292_n.get(BUTTON_UPWARDS).field_146125_m = page == 0;
        field_146292_n.get(BUTTON_DOWNWARDS).field_146125_m = page == 0;


        field_146292_n.get(BUTTON_ACCEPT).field_146125_m = page == 1;

        if (page == 0) {

            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            field_146297_k.func_110434_K().func_110577_a(texture);
            int i = (this.field_146294_l - 176) / 2;
            int j = (this.field_146295_m - 166) / 2;
            this.func_73729_b(i, j, 0, 0, 176, 166);
            super.func_73863_a(mouseX, mouseY, partialTicks);
            int x = i + 5;
            // The grid starts at panel left + 5 and panel top + 72.
            int y = j + 83 - 11;

            if (currentSpin != null) {
                // The width 170 matches the width sent in SpinMessageToServer.
                currentSpin.renderSpin(x - 2, field_146295_m / 2 - 55 - 5, mouseX, mouseY, 170);
                func_73732_a(field_146289_q, entry.useLocalisation ? I18n.func_135052_a("lucky_cases_" + entry.caseName + ".lucky_case") : entry.localizedName, this.field_146294_l / 2, this.field_146295_m / 2 - 55 - 20, 0xFFFFFF);
            } else {
                if (!entry.useLocalisation) {
                    func_73732_a(field_146289_q, entry.localizedName, this.field_146294_l / 2, this.field_146295_m / 2 - 55, 0xFFFFFF);
                } else {
                    func_73732_a(field_146289_q, I18n.func_135052_a("lucky_cases_" + entry.caseName + ".lucky_case"), this.field_146294_l / 2, this.field_146295_m / 2 - 55, 0xFFFFFF);
                }
            }

            ScaledResolution resolution = new ScaledResolution(field_146297_k);

            GL11.glPushMatrix();

            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            // The clip rectangle is converted from GUI units to pixels by multiplying with
            // resolution.func_78325_e(). glScissor measures from the bottom of the window, which
            // is why the height is taken from Display.getHeight().
            GL11.glScissor(x * resolution.func_78325_e(), (this.field_146295_m / 2 - 83 + 3) * resolution.func_78325_e(), 176 * resolution.func_78325_e(),
                    Display.getHeight() - y * resolution.func_78325_e() - (this.field_146295_m / 2 - 83 + 3) * resolution.func_78325_e());

            // Scrolling moves only the grid. The scissor window stays fixed, so rows pushed above
            // it are clipped.
            y -= scrollAmt;

            int row = 0;
            int column = 0;
            // Content number i goes to column i % 10 and row i / 10. For example, index 12 is
            // drawn at x + 32, y + 16.
            for (ItemBasedCaseContent content : ServersCaseContentCache.INSTANCE.getCacheContent(entry).collectItemBasedCaseContent()) {
                LCRenderHelper.INSTANCE.renderCaseContent(content, x + column * 16, y + row * 16);
                column++;
                if (column == 10) {
                    column = 0;
                    row++;
                }
            }

            GL11.glDisable(GL11.GL_SCISSOR_TEST);

            GL11.glPopMatrix();

            // Tooltips are drawn after the scissor is disabled, so they are not clipped, using the
            // same scrolled y and grid; only contents under the mouse inside the clip window get one.
            column = 0;
            row = 0;
            // y + scrollAmt is the unscrolled top of the grid. With a height of 240, the panel top
            // is 37 and y + scrollAmt is 109, while the lower bound is 240 - 40 = 200, so tooltips
            // appear only for mouseY from 109 to 199.
            boolean mouseInClipWindow = mouseY >= y + scrollAmt && mouseY < this.field_146295_m - (this.field_146295_m / 2 - 83 + 3);
            for (ItemBasedCaseContent content : ServersCaseContentCache.INSTANCE.getCacheContent(entry).collectItemBasedCaseContent()) {
                if (mouseInClipWindow) renderTooltipForVirtualTooltip(content.getItemStack(), x + column * 16, y + row * 16, mouseX, mouseY);
                column++;
                if (column == 10) {
                    column = 0;
                    row++;
                }
            }
        } else if (page == 1 && currentSpin != null) {
            int x = field_146294_l / 2;
            // The result name is drawn in the color code of the content's rarity.
            func_73732_a(field_146289_q, currentSpin.result.func_82833_r(), x, field_146295_m / 2 - 60, currentSpin.resultContent.getRarity().getColorCode());

            // A condition below 1 is shown as its EnumCondition name plus the raw float. Otherwise
            // it is shown as an int, so 1.0 appears as "1".
            if (currentSpin.condition < 1) {
                func_73732_a(field_146289_q, EnumCondition.getEnumByFloat(currentSpin.condition).getName(), x, field_146295_m / 2 - 51, 0xFFFFFF);
                func_73732_a(field_146289_q, "" + currentSpin.condition, x, field_146295_m / 2 - 41, 0xFFFFFF);
            } else {
                func_73732_a(field_146289_q, (int) currentSpin.condition + "", x, field_146295_m / 2 - 51, 0xFFFFFF);
            }

            LCRenderHelper.INSTANCE.renderVirtualSlot(currentSpin.result, x - 8, field_146295_m / 2 - 30);
            super.func_73863_a(mouseX, mouseY, partialTicks);
            // The tooltip is drawn after super so that it lies on top of the buttons.
            renderTooltipForVirtualTooltip(currentSpin.result, x - 8, field_146295_m / 2 - 30, mouseX, mouseY);
        }
    }

    @Override
    public void func_73876_c() {
        if (currentSpin != null) {
            currentSpin.updateSpin();
            // prevSpinStatus starts false, so this fires when spinFinished() first becomes true
            // and stores that moment.
            if (prevSpinStatus != currentSpin.spinFinished()) {
                prevSpinStatus = currentSpin.spinFinished();
                timeSpinFinished = System.currentTimeMillis();
            }
        }
        // Switches to page 1 more than 1000 ms after that moment. Resetting timeSpinFinished to 0
        // makes the switch happen only once.
        if (timeSpinFinished != 0 && timeSpinFinished + 1000 < System.currentTimeMillis()) {
            page = 1;
            timeSpinFinished = 0;
            field_146292_n.get(BUTTON_ACCEPT).field_146125_m = true;
        }
    }

    @Override
    public void func_146281_b() {
        LuckyCases.network.sendToServer(new OpenCaseGuiClosedMessageToServer(hand));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case BUTTON_CLOSE:
                field_146297_k.func_71381_h();
                break;
            case BUTTON_OPEN_CASE:
                // The button is disabled at once so a second click can't send another spin request
                // before the reply arrives.
                button.field_146124_l = false;
                // Sends the same cached content list that page 0 displays.
                LuckyCases.network.sendToServer(new SpinMessageToServer(entry, ServersCaseContentCache.INSTANCE.getCacheContent(entry).collectItemBasedCaseContent(), 170));
                break;
            case BUTTON_ACCEPT:
                field_146297_k.func_71381_h();
                break;
            case BUTTON_UPWARDS:
                // Each click moves the grid by 10 pixels; moving up is clamped at 0.
                scrollAmt -= 10;
                if(scrollAmt < 0) {
                    scrollAmt = 0;
                }
                break;
            case BUTTON_DOWNWARDS:
                scrollAmt += 10;
                break;
        }
    }

    /**
     * Renders a tooltip for an {@link ItemStack} in the GUI, there might be differences between this function and minecraft's {@link GuiScreen#func_146285_a}
     * Here we aren't dealing with an actual Container so some of the logic has to be modified.
     *
     * @param stack  The ItemStack the tooltip is created for
     * @param x      render X position
     * @param y      render Y position
     * @param mouseX Mouse X position
     * @param mouseY Mouse Y position
     */
    public void renderTooltipForVirtualTooltip(ItemStack stack, int x, int y, int mouseX, int mouseY) {
        if (stack != null && mouseX >= x && mouseX <= x + 16 && mouseY >= y && mouseY <= y + 16) {
            func_146285_a(stack, mouseX, mouseY);
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Keys reach super only when no spin exists or the spin has finished, so they are ignored
        // while a spin is running.
        if (currentSpin == null || currentSpin.spinFinished()) {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int dWheel = Mouse.getDWheel();
        // Any wheel movement becomes exactly ±10 regardless of its size. A positive value (wheel
        // up) lowers scrollAmt, which scrolls the grid back toward its top.
        dWheel = Integer.signum(dWheel) * 10;
        if(dWheel != 0) {
            scrollAmt -= dWheel;
            if(scrollAmt < 0) {
                scrollAmt = 0;
            }
        }
    }
}
