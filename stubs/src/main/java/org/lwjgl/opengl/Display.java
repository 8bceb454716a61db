// Stand-in for LWJGL 2: a window of 854 x 480 pixels, the game's default size.
package org.lwjgl.opengl;

public class Display {

    public static int getWidth() {
        return 854;
    }

    public static int getHeight() {
        return 480;
    }
}
