// Stand-in for LWJGL 2: the host sets the next mouse event (in GUI coordinates) and the wheel movement.
package org.lwjgl.input;

public class Mouse {

    private static int eventX;
    private static int eventY;
    private static int eventButton = -1;
    private static int dWheel;

    public static void setEvent(int x, int y, int button, int wheel) {
        eventX = x;
        eventY = y;
        eventButton = button;
        dWheel += wheel;
    }

    public static int getEventX() {
        return eventX;
    }

    public static int getEventY() {
        return eventY;
    }

    public static int getEventButton() {
        return eventButton;
    }

    public static boolean getEventButtonState() {
        return eventButton >= 0;
    }

    /** The wheel movement since the last call. */
    public static int getDWheel() {
        int wheel = dWheel;
        dWheel = 0;
        return wheel;
    }
}
