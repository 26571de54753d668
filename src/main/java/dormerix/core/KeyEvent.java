package dormerix.core;

/**
 * A key pressed or released. keyCode is the raw code of the digit and soft keys and the game
 * action (Canvas.UP, DOWN, LEFT, RIGHT, FIRE) of the others.
 */
public final class KeyEvent {

    public final int keyCode;
    public final boolean released;

    public KeyEvent(int keyCode, boolean released) {
        this.keyCode = keyCode;
        this.released = released;
    }
}
