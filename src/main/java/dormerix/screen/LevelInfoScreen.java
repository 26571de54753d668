/*
 * In-game scene with screen id 1001 that draws the level number at the top and, while showing is
 * true, an info image under a two-line TextBox near the bottom. Events 204 and 205 switch that box
 * on and off. Key presses become Board cursor moves, while the right soft key opens a PauseMenu
 * whose parent is this scene. All key input is ignored in GameState mode 3.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.core.KeyEvent;
import dormerix.core.TextRenderer;
import dormerix.ui.Scene;
import dormerix.ui.TextBox;
import dormerix.board.Board;
import dormerix.board.GameState;
import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.system.Assets;
import dormerix.system.Config;
import javax.microedition.lcdui.Canvas;

public final class LevelInfoScreen extends Scene {

    private TextBox infoBox;
    private boolean showing = false;
    private Image2 image;

    public LevelInfoScreen() {
        this.screenId = 1001;
        this.image = ImageLoader.load("/info_box.png");
        // With width 240 the margin is 240/40 - 2 = 4, so the box starts at x 2 and is 240 - 8 + 4
        // = 236 wide, leaving 2 px on each side.
        int margin = Display.width / 40;
        margin -= 2;
        // The box is two text lines tall and ends just above the soft key row.
        int top = Display.height - Assets.helpOkImage.getHeight() - 2 * Display.font.getLineHeight();
        this.infoBox = new TextBox(false, margin - 2, top, Display.width - 2 * margin + 4, 2 * Display.font.getLineHeight());
        this.showing = false;
        this.setSoftKeys(null, null, Assets.infoOkImage, Assets.infoBackImage);
    }

    public final void drawBackground() {
    }

    public final void drawForeground() {
        if (this.showing) {
            // The image is centred on the box's middle and drawn first, so the text lands on top
            // of it.
            Painter.drawSprite(this.image, Display.width / 2, this.infoBox.top + this.infoBox.height / 2, 3);
            this.infoBox.draw();
        }
    }

    public final void tick(int delta) {
        // scrollOffset advances even while the box is hidden; only the box scroll waits for
        // showing.
        this.scrollOffset += delta;
        if (this.showing) {
            this.infoBox.scroll(delta);
        }
    }

    public final void onShow() {
        String levelText = Display.strings.lookup(Config.bundle, "TID_LEVEL") +
                Display.font.encode(": " + (GameState.level + 1));
        TextRenderer.drawText(levelText, Display.width / 2, Display.height / 13, 3, 0);
    }

    public final boolean onConfirm() {
        return false;
    }

    public final boolean onCancel() {
        PauseMenu pauseMenu = new PauseMenu();
        // Links the pause menu back to this scene before it becomes current.
        pauseMenu.setParent(this);
        Scene.setScene(pauseMenu);
        return true;
    }

    public final boolean handleKey(KeyEvent event) {
        if (GameState.getMode() == 3) {
            return false;
        }

        if (!event.released) {
            // Every press resets focus first. The right soft key opens the pause menu, and keys
            // other than the soft keys go to handleGameKey.
            this.resetFocus();

            if (event.keyCode == Display.softLeftKey) {
                // пустая ветка — вернёт false после всех проверок
            } else if (event.keyCode == Display.softRightKey) {
                return this.onCancel();
            } else {
                return this.handleGameKey(event.keyCode);
            }

            return false;

        } else {

            // Releases act only on the soft keys.
            if (event.keyCode == Display.softLeftKey) {
                return this.softLeft();
            } else if (event.keyCode == Display.softRightKey) {
                return this.softRight();
            } else {
                return false;
            }
        }
    }

    /**
     * Keys 1, 3, 7 and 9 move diagonally; 2 or UP moves up; 8 or DOWN moves down; 5 or FIRE
     * toggles selection. The method always returns false.
     */
    public final boolean handleGameKey(int keyCode) {
        if (keyCode == Canvas.KEY_NUM1) {
            Board.moveCursorUpLeft();
        }

        if (keyCode == Canvas.KEY_NUM2 || keyCode == Canvas.UP) {
            Board.moveCursorUp();
        }

        // The first two checks are separate ifs, so keys 1, 2 and UP also reach this chain, but
        // nothing here matches them.
        if (keyCode == Canvas.KEY_NUM3) {
            Board.moveCursorUpRight();
        } else if (keyCode == Canvas.KEY_NUM5 || keyCode == Canvas.FIRE) {
            Board.toggleCursorSelect();
        } else if (keyCode == Canvas.KEY_NUM7) {
            Board.moveCursorDownLeft();
        } else if (keyCode == Canvas.KEY_NUM8 || keyCode == Canvas.DOWN) {
            Board.moveCursorDown();
        } else if (keyCode == Canvas.KEY_NUM9) {
            Board.moveCursorDownRight();
        }

        return false;
    }

    public final boolean onKey(int keyCode, boolean released) {
        // The parent handler still runs, but every key is reported as unhandled.
        super.onKey(keyCode, released);
        return false;
    }

    public final void onEvent(int msgId) {
        // 204 fills the box with GameState.getMessage() and shows it, and 205 clears and hides it.
        // Other ids do nothing.
        if (msgId == 204) {
            this.infoBox.setText(GameState.getMessage());
            this.showing = true;
        } else if (msgId == 205) {
            this.infoBox.setText("");
            this.showing = false;
        }
    }

    public final void onClose() {
        Display.closeInfo();
    }
}
