// Stand-in for Minecraft 1.10.2: keeps each item drawn inside the GL scissor box, with its position.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class RenderItem {

    public void func_175042_a(ItemStack stack, int x, int y) {
        Minecraft mc = Minecraft.func_71410_x();
        if (GL11.scissorBox != null) {
            // The box is in window pixels from the bottom left, as GL takes it.
            int scale = new ScaledResolution(mc).func_78325_e();
            int[] box = GL11.scissorBox;
            int top = (Display.getHeight() - box[1] - box[3]) / scale;
            int bottom = (Display.getHeight() - box[1]) / scale;
            if (x + 16 <= box[0] / scale || x >= (box[0] + box[2]) / scale || y + 16 <= top || y >= bottom) return;
        }
        mc.drawn.add("item " + stack.field_77994_a + " x " + stack.func_82833_r() + " at " + x + "," + y);
    }
}
