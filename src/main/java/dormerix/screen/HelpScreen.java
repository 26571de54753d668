/*
 * Shows six pages of localized help in a scrolling TextBox below a row holding the previous and
 * next buttons and a page counter. The buttons report ids 100 and 101 to this screen, and onKey
 * turns those codes into previousPage and nextPage. Both of those wrap the index round the list
 * and reload the box text. Each tick scrolls the box and feeds its scroll top and bottom into the
 * two arrow toggles at the bottom edge, rebinding them to the current left and right keys.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.core.TextRenderer;
import dormerix.engine.Camera;
import dormerix.ui.Button;
import dormerix.ui.Scene;
import dormerix.ui.TextBox;
import dormerix.ui.Toggle;
import dormerix.system.Assets;
import dormerix.system.Config;

public final class HelpScreen extends BaseScreen {

    /**
     * Page text is looked up from this array on a touch screen and from helpTextsNoTouch when
     * Display.noTouch. Both arrays must keep the same length, which also has to match the "/6"
     * drawn in onShow.
     */
    private String[] helpTexts = {
            "TID_HELP_TEXT_0",
            "TID_HELP_TEXT_1",
            "TID_HELP_TEXT_2",
            "TID_HELP_TEXT_3",
            "TID_HELP_TEXT_4",
            "TID_HELP_TEXT_5"
    };
    private String[] helpTextsNoTouch = {
            "TID_HELP_TEXT_0",
            "TID_HELP_TEXT_1_FORCE_NO_TOUCH",
            "TID_HELP_TEXT_2",
            "TID_HELP_TEXT_3",
            "TID_HELP_TEXT_4",
            "TID_HELP_TEXT_5"
    };

    private TextBox helpBox;
    private int pageIndex = 0;
    private int textTop = 0;

    public HelpScreen() {
        this.pageIndex = 0;
        this.flagS = false;
        this.showLogo = false;

        // Centred at nine tenths of the width and a sixth of the height; the previous button below
        // mirrors it at one tenth.
        Button nextButton = new Button(
                9 * Display.width / 10 - Assets.nextButtonImage.getWidth() / 2,
                Display.height / 6 - Assets.nextButtonImage.getHeight() / 2,
                Assets.nextButtonImage,
                Assets.nextButtonPressedImage,
                101
        );
        nextButton.setListener(this);
        nextButton.setDirection(1f);
        this.addWidget(nextButton);

        Button prevButton = new Button(
                Display.width / 10 - Assets.prevButtonImage.getWidth() / 2,
                Display.height / 6 - Assets.nextButtonImage.getHeight() / 2,
                Assets.prevButtonImage,
                Assets.prevButtonPressedImage,
                100
        );
        prevButton.setListener(this);
        prevButton.setDirection(-1f);
        this.addWidget(prevButton);

        // The arrows sit on either side of the centre. With width 240 and 20 wide arrows, the left
        // one spans 90..110 and the right one spans 130..150.
        Toggle leftArrow = new Toggle(
                Display.width / 2 - Assets.arrowLeftImage.getWidth() - Assets.arrowLeftImage.getWidth() / 2,
                Display.height - Assets.arrowLeftImage.getHeight(),
                Assets.arrowLeftImage,
                Assets.arrowLeftPressedImage,
                Assets.arrowLeftImage,
                102
        );
        leftArrow.setListener(this);
        this.addWidget(leftArrow);

        Toggle rightArrow = new Toggle(
                Display.width / 2 + Assets.arrowRightImage.getWidth() - Assets.arrowRightImage.getWidth() / 2,
                Display.height - Assets.arrowRightImage.getHeight(),
                Assets.arrowRightImage,
                Assets.arrowRightPressedImage,
                Assets.arrowRightImage,
                103
        );
        rightArrow.setListener(this);
        this.addWidget(rightArrow);

        // Text starts one line below the button row. With height 240, 32 px button images and 16
        // px lines, that is 40 - 16 + 32 + 16 = 72.
        this.textTop = Display.height / 6 - Assets.nextButtonImage.getHeight() / 2
                + Assets.prevButtonImage.getHeight()
                + Display.font.getLineHeight();

        // textTop has to be set first, because the first call builds the TextBox from it.
        this.updateHelpText();

        this.setSoftKeys(null, null, Assets.helpOkImage, Assets.helpBackImage);
    }

    public final void reset() {
        this.selectedIndex = 0;
        this.focusIndex = this.itemCount;
    }

    private void updateHelpText() {
        // The box fills the space from textTop down to the soft key row. With a 24 px OK image on
        // a 240 px screen and textTop 72, that is 144 px.
        int textHeight = Display.height - Assets.helpOkImage.getHeight() - this.textTop;

        // Built only on the first call, so later page changes keep the same box and replace just
        // its text.
        if (this.helpBox == null) {
            this.helpBox = new TextBox(true, 0, this.textTop, Display.width, textHeight);
        }

        // The no-touch list differs only on the second page.
        String[] texts = Display.noTouch ? this.helpTextsNoTouch : this.helpTexts;
        this.helpBox.setText(Display.strings.lookup(Config.bundle, texts[this.pageIndex]));
    }

    public final void tick(int delta) {
        super.tick(delta);
        this.helpBox.scroll(delta);

        // Toggle 103 takes the box's scroll-bottom value and 102 its scroll-top value. A key-bound
        // toggle is rebound on every tick to whatever Display.keyRight or keyLeft returns.
        Toggle rightToggle = this.findToggle(103);
        if (rightToggle != null) {
            rightToggle.setValue(this.helpBox.getScrollBottom());
            if (rightToggle.isKeyBound()) {
                rightToggle.setKeyCode(Display.keyRight());
            }
        }

        Toggle leftToggle = this.findToggle(102);
        if (leftToggle != null) {
            leftToggle.setValue(this.helpBox.getScrollTop());
            if (leftToggle.isKeyBound()) {
                leftToggle.setKeyCode(Display.keyLeft());
            }
        }
    }

    public final void onShow() {
        // The counter is 1-based, so page index 0 shows 1/6. It sits at the same height as the
        // page buttons and is drawn before the box.
        TextRenderer.drawText(
                Display.font.encode((this.pageIndex + 1) + "/6"),
                Display.width / 2,
                Display.height / 6,
                3,
                0
        );
        this.helpBox.draw();
    }

    public final boolean onCancel() {
        // While a game is paused cancel goes to PauseMenu; otherwise it goes to MainMenu.
        if (Camera.paused) {
            Scene.setScene(new PauseMenu());
        } else {
            Scene.setScene(new MainMenu());
        }
        return true;
    }

    public final boolean onConfirm() {
        return false;
    }

    public final boolean nextPage() {
        pageIndex++;
        // The wrap bound is helpTexts.length for both lists, so from index 5 the page goes back to
        // 0.
        if (pageIndex >= helpTexts.length) {
            pageIndex = 0;
        }
        updateHelpText();
        return true;
    }

    public final boolean previousPage() {
        pageIndex--;
        // Below 0 it wraps to the last page, helpTexts.length - 1 = 5.
        if (pageIndex < 0) {
            pageIndex = helpTexts.length - 1;
        }
        updateHelpText();
        return true;
    }

    public final boolean onSelect() {
        return false;
    }

    public final boolean onLeftKey() {
        // Marks the widget with id 100, the previous-page button, as pressed. Returns false if
        // findToggle finds none.
        Toggle leftToggle = this.findToggle(100);
        if (leftToggle != null) {
            leftToggle.setPressed(true);
            return true;
        }
        return false;
    }

    public final boolean onRightKey() {
        // Same for id 101, the next-page button.
        Toggle rightToggle = this.findToggle(101);
        if (rightToggle != null) {
            rightToggle.setPressed(true);
            return true;
        }
        return false;
    }

    public final boolean onKey(int keyCode, boolean released) {
        // The parent gets each key first. An unhandled press then resets focus, and codes 100 and
        // 101, the page buttons' ids, change the page.
        if (super.onKey(keyCode, released)) {
            return true;
        }

        if (!released) {
            this.resetFocus();

            if (keyCode == 100) {
                this.previousPage();
                return true;
            }

            if (keyCode == 101) {
                this.nextPage();
                return true;
            }
        }

        return false;
    }
}
