/*
 * Confirmation box opened by the pause menu's last item, which clears Camera.paused first. Cancel
 * returns to a new PauseMenu. Confirm clears loaded images, drops the current scene and changes
 * scene with Display.nextScene set to 3.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.ui.Scene;
import dormerix.ui.TextItem;
import dormerix.graphics.ImageLoader;
import dormerix.system.Assets;
import dormerix.system.Config;
import dormerix.system.Layout;

public final class AbortMenu extends MenuScreen {

    public AbortMenu() {
        super(Layout.menuX, Layout.menuY, Display.width - 2 * Layout.menuX, Layout.menuHeight, false);
        this.reset();
        this.setTitle(new TextItem(Display.strings.lookup(Config.bundle, "ABORT_GAME_HEADER")));
        this.setBody(Display.strings.lookup(Config.bundle, "TID_TOMENU_TEXT"));
        this.setSoftKeys(Assets.okKey, Assets.okKeySelected, Assets.cancelKey, Assets.cancelKeySelected);
    }

    public final boolean onCancel() {
        Scene.setScene(new PauseMenu());
        return true;
    }

    public final boolean onConfirm() {
        ImageLoader.clear();
        Scene.setScene(null);
        // MainMenu's constructor sets the same nextScene value, 3.
        Display.nextScene = 3;
        Display.changeScene();
        Display.onSceneChanged();
        return true;
    }
}
