// Stand-in for Minecraft 1.10.2: lighting calls do nothing.
package net.minecraft.client.renderer;

public class RenderHelper {

    public static void func_74518_a() {
    }

    public static void func_74520_c() {
    }
}
