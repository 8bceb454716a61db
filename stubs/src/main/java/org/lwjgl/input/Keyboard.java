// Stand-in for LWJGL 2: the host sets the next key event.
package org.lwjgl.input;

public class Keyboard {

    private static char eventCharacter;
    private static int eventKey;

    public static void setEvent(char character, int key) {
        eventCharacter = character;
        eventKey = key;
    }

    public static char getEventCharacter() {
        return eventCharacter;
    }

    public static int getEventKey() {
        return eventKey;
    }

    public static boolean getEventKeyState() {
        return true;
    }
}
