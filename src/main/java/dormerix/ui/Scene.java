/*
 * Base class of every screen. One static current scene, replaced through setScene, receives the
 * engine's ticks, draws and input. Subclasses override the empty hooks. The default input handling
 * turns keys and touches into onSelect, onLeftKey, onRightKey, softLeft and softRight, and moves
 * selectedIndex on UP and DOWN. It tracks which soft key or widget is held so that the release
 * acts. Soft keys are drawn from the four images given to setSoftKeys and hit-tested against those
 * images' sizes.
 */
package dormerix.ui;

import dormerix.core.Display;
import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import dormerix.graphics.Image2;
import dormerix.graphics.Painter;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game. The engine ticks the current scene and draws it in the order
 * drawBackground, onShow, drawForeground, drawControls; key and pointer events reach it through
 * handleKey and handlePointer.
 */
public class Scene {

    /**
     * Null means no scene, which Display.onSceneChanged checks before opening one.
     */
    private static Scene current = null;

    public boolean finished = false;
    public int screenId = 0;
    protected int elapsed = 0;
    protected int scrollOffset = 0;
    protected int contentX = 0;
    protected int contentY = 0;
    protected int contentTop = 0;
    protected int scrollY = 0;
    protected int focusIndex = 0;
    protected int itemCount = 0;
    public int selectedIndex = 0;
    protected TextItem title = null;
    protected Scene parent = null;

    private final Vector widgets = new Vector();
    /**
     * Left, left pressed, right, right pressed. Only entries 0 and 2 decide where a touch hits;
     * the pressed images are only drawn.
     */
    private final Image2[] softKeys = new Image2[4];
    /** The soft key held down: 0 none, 1 left, 2 right. */
    private int pressedSoftKey = 0;

    public static Scene current() {
        return current;
    }

    public static void setScene(Scene scene) {
        Scene old = current;
        // The new scene is made current and reset before the old one's onClose runs, so onClose
        // already sees the new scene as current.
        current = scene;
        if (scene != null) {
            scene.reset();
        }
        if (old != null) {
            old.onClose();
        }
    }

    public void reset() {
    }

    public void onClose() {
    }

    public void drawBackground() {
    }

    public void onShow() {
    }

    public void drawForeground() {
    }

    public void tick(int delta) {
        elapsed += delta;
    }

    public void onEvent(int event) {
    }

    public boolean onConfirm() {
        return false;
    }

    public boolean onCancel() {
        return false;
    }

    /**
     * FIRE arrives here and by default acts as confirm.
     */
    public boolean onSelect() {
        return onConfirm();
    }

    public boolean onLeftKey() {
        return false;
    }

    public boolean onRightKey() {
        return false;
    }

    public boolean onKey(int id, boolean released) {
        return false;
    }

    /** A widget was pressed or released. */
    public boolean onButton(int id, boolean pressed) {
        // A press reaches onKey with released false, and a release with released true.
        return onKey(id, !pressed);
    }

    /**
     * By default the left soft key confirms and the right one cancels.
     */
    public boolean softLeft() {
        return onConfirm();
    }

    public boolean softRight() {
        return onCancel();
    }

    public void setSoftKeys(Image2 left, Image2 leftPressed, Image2 right, Image2 rightPressed) {
        softKeys[0] = left;
        softKeys[1] = leftPressed;
        softKeys[2] = right;
        softKeys[3] = rightPressed;
    }

    public void setTitle(TextItem title) {
        this.title = title;
    }

    public void setParent(Scene parent) {
        this.parent = parent;
    }

    public void addWidget(Widget widget) {
        widgets.addElement(widget);
    }

    public Widget findWidget(int id) {
        for (int i = 0; i < widgets.size(); i++) {
            Widget widget = (Widget) widgets.elementAt(i);
            if (widget.id == id) {
                return widget;
            }
        }
        return null;
    }

    public Toggle findToggle(int id) {
        Widget widget = findWidget(id);
        return widget instanceof Toggle ? (Toggle) widget : null;
    }

    public void resetFocus() {
        // Sets focus one past the last item index.
        focusIndex = itemCount;
    }

    public void onUserInput() {
        // elapsed, which tick adds to, restarts from zero.
        elapsed = 0;
    }

    /**
     * Soft keys act when released; FIRE selects, LEFT and RIGHT go to onLeftKey and onRightKey,
     * UP and DOWN move the selected item. A release also releases the pressed widgets.
     */
    public boolean handleKey(KeyEvent key) {
        int code = key.keyCode;
        if (key.released) {
            // Any release first lifts every pressed widget. A soft key acts only when the released
            // key is the one recorded as pressed; any other key passes 0 and just clears the held
            // soft key.
            return release(code == Display.softLeftKey ? 1 : code == Display.softRightKey ? 2 : 0);
        }
        if (code == Display.softLeftKey) {
            // A soft key press only records the key, so drawControls shows its pressed image until
            // the release.
            pressedSoftKey = 1;
            return true;
        }
        if (code == Display.softRightKey) {
            pressedSoftKey = 2;
            return true;
        }
        if (code == Canvas.FIRE) {
            return onSelect();
        }
        if (code == Canvas.LEFT) {
            return onLeftKey();
        }
        if (code == Canvas.RIGHT) {
            return onRightKey();
        }
        if ((code == Canvas.UP || code == Canvas.DOWN) && itemCount > 0) {
            // Adding itemCount - 1 steps back by one without going negative. With 4 items, UP from
            // 0 gives 3 and DOWN from 3 gives 0.
            selectedIndex = (selectedIndex + (code == Canvas.UP ? itemCount - 1 : 1)) % itemCount;
            return true;
        }
        return false;
    }

    /**
     * A touch presses the soft key or widget under it; the release acts.
     */
    public boolean handlePointer(PointerEvent pointer) {
        if (pointer.type == PointerEvent.RELEASE) {
            // The release tests the soft key under the finger, so sliding off the key before
            // lifting it cancels the key.
            return release(softKeyAt(pointer.x, pointer.y));
        }
        // Drags are ignored here.
        if (pointer.type != PointerEvent.PRESS) {
            return false;
        }
        pressedSoftKey = softKeyAt(pointer.x, pointer.y);
        if (pressedSoftKey != 0) {
            return true;
        }
        // Only the first widget containing the point, in the order added, is pressed.
        for (int i = 0; i < widgets.size(); i++) {
            Widget widget = (Widget) widgets.elementAt(i);
            if (widget.contains(pointer.x, pointer.y)) {
                widget.setPressed(true);
                return true;
            }
        }
        return false;
    }

    private boolean release(int softKey) {
        boolean done = false;
        for (int i = 0; i < widgets.size(); i++) {
            Widget widget = (Widget) widgets.elementAt(i);
            // Every held widget is lifted, and done reports whether there was any.
            if (widget.pressed) {
                widget.setPressed(false);
                done = true;
            }
        }
        int pressed = pressedSoftKey;
        pressedSoftKey = 0;
        // Both checks must hold: pressing the left key and releasing over the right one does
        // nothing.
        if (pressed != 0 && pressed == softKey) {
            return pressed == 1 ? softLeft() : softRight();
        }
        return done;
    }

    /** 1 for the left soft key, 2 for the right one, 0 elsewhere. */
    private int softKeyAt(int x, int y) {
        for (int side = 1; side <= 2; side++) {
            // Side 1 tests softKeys[0] and side 2 tests softKeys[2], so a key without an image
            // can't be touched.
            Image2 image = softKeys[2 * side - 2];
            // With a 60x40 left image on a 480x800 screen, the left key covers x below 60 and y
            // from 760 down; a right image of that size covers x from 420.
            if (image != null && y >= Display.height - image.getHeight()
                    && (side == 1 ? x < image.getWidth() : x >= Display.width - image.getWidth())) {
                return side;
            }
        }
        return 0;
    }

    /** Draws the widgets, then the soft keys in the bottom corners. */
    public void drawControls() {
        for (int i = 0; i < widgets.size(); i++) {
            ((Widget) widgets.elementAt(i)).draw();
        }
        // The pressed image shows only while its key is held and the image is set; otherwise the
        // plain one stays.
        Image2 left = pressedSoftKey == 1 && softKeys[1] != null ? softKeys[1] : softKeys[0];
        Image2 right = pressedSoftKey == 2 && softKeys[3] != null ? softKeys[3] : softKeys[2];
        if (left != null) {
            // The images are anchored by their bottom corners to the screen's bottom corners,
            // which is the area softKeyAt tests.
            Painter.drawSprite(left, 0, Display.height, Graphics.LEFT | Graphics.BOTTOM);
        }
        if (right != null) {
            Painter.drawSprite(right, Display.width, Display.height, Graphics.RIGHT | Graphics.BOTTOM);
        }
    }
}
