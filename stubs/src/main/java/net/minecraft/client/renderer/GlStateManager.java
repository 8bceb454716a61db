// Stand-in for Minecraft 1.10.2: GL state calls do nothing.
package net.minecraft.client.renderer;

public class GlStateManager {

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }
}
