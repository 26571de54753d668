/*
 * A rectangular touch area with a pressed flag. setPressed passes only real changes of that flag
 * to the listening Scene through onButton, together with the widget's id. contains is the hit test
 * for a point.
 */
package dormerix.ui;

/**
 * A touchable area of a scene. Pressing or releasing it tells its listener through onButton.
 */
public class Widget {

    public int x;
    public int y;
    public int width;
    public int height;
    public final int id;
    /**
     * Package-private so that Toggle, in the same package, can read it when it picks which image
     * to draw.
     */
    boolean pressed = false;
    private Scene listener = null;

    public Widget(int x, int y, int width, int height, int id) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public void setListener(Scene listener) {
        this.listener = listener;
    }

    public void setPressed(boolean pressed) {
        // Setting the same value again sends nothing. With no listener, the state still changes
        // but nobody is told.
        if (this.pressed != pressed) {
            this.pressed = pressed;
            if (listener != null) {
                listener.onButton(id, pressed);
            }
        }
    }

    boolean contains(int px, int py) {
        // Half-open bounds: with x 0 and width 10, points 0 to 9 hit and 10 misses.
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public void draw() {
    }
}
