package dormerix.ui;

import dormerix.graphics.Image2;

/**
 * A Toggle whose value never changes its look; pressed, it moves a little in its direction.
 */
public class Button extends Toggle {

    public Button(int x, int y, Image2 image, Image2 pressedImage, int id) {
        super(x, y, image, pressedImage, image, id);
    }

    /** -1 points left, 1 right. */
    public void setDirection(float direction) {
        pressedShift = (int) (2 * direction);
    }
}
