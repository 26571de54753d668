package dormerix.core;

/**
 * A touch: type 1 is a press, 2 a drag and 0 a release.
 */
public final class PointerEvent {

    public static final int RELEASE = 0;
    public static final int PRESS = 1;
    public static final int DRAG = 2;

    public final int type;
    public final int x;
    public final int y;

    public PointerEvent(int type, int x, int y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
