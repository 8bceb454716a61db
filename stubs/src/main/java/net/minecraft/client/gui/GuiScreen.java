// Stand-in for Minecraft 1.10.2: a screen with buttons, mouse and keyboard input as the game handles it (ESC closes).
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {

    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) button.func_146112_a(field_146297_k, mouseX, mouseY);
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public List<GuiButton> buttons() {
        return field_146292_n;
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton button : new ArrayList<>(field_146292_n))
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) func_146284_a(button);
    }

    /** The stand-in's mouse events are in GUI coordinates. */
    public void func_146274_d() throws IOException {
        if (Mouse.getEventButtonState()) func_73864_a(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
    }

    public void func_146282_l() throws IOException {
        if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    protected void func_146285_a(ItemStack stack, int x, int y) {
        // Passes false for advanced tooltips and skips the rarity and grey line colouring that the
        // game adds.
        func_146283_a(stack.func_82840_a(Minecraft.func_71410_x().field_71439_g, false), x, y);
    }

    public void func_146283_a(List<String> textLines, int x, int y) {
        // Draws only the lines, 10 apart, with no background, title gap or fitting to the screen
        // edge, unlike the game.
        for (int i = 0; i < textLines.size(); i++) field_146289_q.func_175063_a(textLines.get(i), x + 12, y - 12 + i * 10, -1);
    }
}
