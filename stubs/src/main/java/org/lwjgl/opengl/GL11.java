// Stand-in for LWJGL 2: GL calls do nothing, except that the scissor box is kept for the stand-in's item renderer.
package org.lwjgl.opengl;

public class GL11 {

    public static final int GL_SCISSOR_TEST = 3089;

    /** x, y, width, height while the scissor test is on; null when it is off. */
    public static int[] scissorBox;
    private static int[] box;

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glEnable(int cap) {
        if (cap == GL_SCISSOR_TEST) scissorBox = box;
    }

    public static void glDisable(int cap) {
        if (cap == GL_SCISSOR_TEST) scissorBox = null;
    }

    public static void glScissor(int x, int y, int width, int height) {
        box = new int[]{x, y, width, height};
        if (scissorBox != null) scissorBox = box;
    }
}
