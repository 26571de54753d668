/*
 * Pause menu listing resume, restart, how to play, options and back to menu. Resume clears the
 * pause and restores GameState.currentScene, and restart opens an AbortGameDialog. Back to menu
 * clears the pause before showing the AbortMenu confirmation. Help and options leave the pause
 * set, and cancel is not handled.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.ui.Scene;
import dormerix.ui.TextItem;
import dormerix.board.GameState;
import dormerix.engine.Camera;
import dormerix.system.Assets;
import dormerix.system.Config;

public final class PauseMenu extends BaseMenu {

    public PauseMenu() {
        // Set here, so every way of opening this menu pauses the game. HelpScreen reads the flag
        // to return here on cancel, and GameLoader ignores pointer input while it is set.
        Camera.paused = true;

        this.addItem(Display.strings.lookup(Config.bundle, "TID_TOGAME"));

        this.addAltItem(Display.strings.lookup(Config.bundle, "TID_RESTART"));

        this.addLastItem(Display.strings.lookup(Config.bundle, "TID_HOWTOPLAY"));

        this.addItem(Display.strings.lookup(Config.bundle, "TID_OPTIONS"));

        this.addAltItem(Display.strings.lookup(Config.bundle, "TID_TOMENU"));

        this.layout();

        if (Display.noTouch) {
            this.setSoftKeys(null, null, null, null);
        } else {
            this.setSoftKeys(Assets.okKey, Assets.okKeySelected, null, null);
        }

        this.setTitle(new TextItem(Display.strings.lookup(Config.bundle, "ID_PAUSE_MENU")));

        if (Display.music != null) {
            Display.music.restart();
        }
    }

    /**
     * Indices follow the constructor's add order, 0 to 4; any other value does nothing.
     */
    public final void onItemSelected(int index) {
        switch (index) {
            case 0:
                Camera.paused = false;
                Display.changeScene();
                Scene.setScene(GameState.currentScene);
                return;
            case 1:
                Scene.setScene(new AbortGameDialog());
                return;
            case 2:
                Scene.setScene(new HelpScreen());
                return;
            case 3:
                Scene.setScene(new Config());
                return;
            case 4:
                Camera.paused = false;
                Scene.setScene(new AbortMenu());
                return;
            default:
                return;
        }
    }

    public final boolean onConfirm() {
        onItemSelected(this.selectedIndex);
        return true;
    }

    public final boolean onCancel() {
        return false;
    }
}
