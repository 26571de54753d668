package dormerix.ui;

import dormerix.graphics.Image2;
import dormerix.graphics.Painter;

import javax.microedition.lcdui.Graphics;

/**
 * An image widget with a value: it shows its pressed image while pressed, its value image while
 * the value is set, and its plain image otherwise. It may be bound to a key code.
 */
public class Toggle extends Widget {

    private final Image2 image;
    private final Image2 pressedImage;
    private final Image2 valueImage;
    private boolean value = false;
    private int keyCode = 0;
    /** How far the pressed image moves sideways. */
    protected int pressedShift = 0;

    public Toggle(int x, int y, Image2 image, Image2 pressedImage, Image2 valueImage, int id) {
        super(x, y, image.getWidth(), image.getHeight(), id);
        this.image = image;
        this.pressedImage = pressedImage;
        this.valueImage = valueImage;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public boolean isKeyBound() {
        return keyCode != 0;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void draw() {
        if (pressed) {
            Painter.drawSprite(pressedImage, x + pressedShift, y, Graphics.LEFT | Graphics.TOP);
        } else {
            Painter.drawSprite(value ? valueImage : image, x, y, Graphics.LEFT | Graphics.TOP);
        }
    }
}
