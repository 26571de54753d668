/*
 * Holds the images that menus and screens share, in static fields that scenes read directly; for
 * example, Config hands okKey and backKey to setSoftKeys. The first update() loads them all
 * through ImageLoader, and Display.pumpLoad calls update during the splash. Every later call
 * returns at once because header, the last field set, is no longer null.
 */
package dormerix.system;

import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;

/**
 * The images that the menus and screens share. The first loader.update() loads them all.
 */
public final class Assets {

    /**
     * The one instance through which Display.pumpLoad calls update.
     */
    public static final Assets loader = new Assets();

    /** The soft keys: ok, ok pressed, cancel, cancel pressed. */
    public static Image2 okKey;
    public static Image2 okKeySelected;
    public static Image2 cancelKey;
    public static Image2 cancelKeySelected;
    public static Image2 backKey;
    public static Image2 backKeySelected;
    /**
     * The help and pause pairs follow the same pattern as the soft keys above: the second field of
     * each pair loads the file with the _s suffix.
     */
    public static Image2 helpOkImage;
    public static Image2 helpBackImage;
    public static Image2 infoOkImage;
    public static Image2 infoBackImage;
    public static Image2 arrowLeftImage;
    public static Image2 arrowLeftPressedImage;
    public static Image2 arrowRightImage;
    public static Image2 arrowRightPressedImage;
    public static Image2 nextButtonImage;
    public static Image2 nextButtonPressedImage;
    public static Image2 prevButtonImage;
    public static Image2 prevButtonPressedImage;
    public static Image2 backgroundImage;
    public static Image2 logoImage;
    public static Image2 header;

    public void update() {
        // header is assigned last, so once it is set every field above is set too. This makes the
        // repeated splash-step calls load the images only once.
        if (header != null) {
            return;
        }
        // ImageLoader.load keeps each image under its path, so these are the same Image2 objects
        // any other caller gets for the same file. A released image is loaded again when it is
        // next asked for.
        okKey = ImageLoader.load("/sb_ok.png");
        okKeySelected = ImageLoader.load("/sb_ok_s.png");
        cancelKey = ImageLoader.load("/sb_cancel.png");
        cancelKeySelected = ImageLoader.load("/sb_cancel_s.png");
        backKey = ImageLoader.load("/sb_back.png");
        backKeySelected = ImageLoader.load("/sb_back_s.png");
        helpOkImage = ImageLoader.load("/sb_help_back.png");
        helpBackImage = ImageLoader.load("/sb_help_back_s.png");
        infoOkImage = ImageLoader.load("/sb_pause.png");
        infoBackImage = ImageLoader.load("/sb_pause_s.png");
        arrowLeftImage = ImageLoader.load("/arrow_left.png");
        arrowLeftPressedImage = ImageLoader.load("/arrow_left_s.png");
        arrowRightImage = ImageLoader.load("/arrow_right.png");
        arrowRightPressedImage = ImageLoader.load("/arrow_right_s.png");
        nextButtonImage = ImageLoader.load("/button_next.png");
        nextButtonPressedImage = ImageLoader.load("/button_next_s.png");
        prevButtonImage = ImageLoader.load("/button_prev.png");
        prevButtonPressedImage = ImageLoader.load("/button_prev_s.png");
        backgroundImage = ImageLoader.load("/background.png");
        logoImage = ImageLoader.load("/logo.png");
        header = ImageLoader.load("/header.png");
    }
}
