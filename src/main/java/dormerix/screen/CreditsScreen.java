/*
 * Scrollable dialog showing the credits title and text inside the standard menu rectangle. Only
 * the right soft key images are set, confirm reports the key as unhandled, and cancel opens a new
 * Config scene.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.ui.Scene;
import dormerix.ui.TextItem;
import dormerix.system.Assets;
import dormerix.system.Config;
import dormerix.system.Layout;

public final class CreditsScreen extends MenuScreen {

    public CreditsScreen() {
        // The dialog spans the screen width minus a Layout.menuX margin on each side. The last
        // argument, true, is passed as the scrollable flag.
        super(
                Layout.menuX,
                Layout.menuY,
                Display.width - 2 * Layout.menuX,
                Layout.menuHeight,
                true
        );

        this.dirty = false;

        this.reset();

        String creditsTitle = Display.strings.lookup(Config.bundle, "ID_CREDITS");

        this.setTitle(new TextItem(creditsTitle));

        String creditsText = Display.strings.lookup(Config.bundle, "TID_CREDITS_TEXT");

        this.setBody(creditsText);

        this.setSoftKeys(null, null, Assets.helpOkImage, Assets.helpBackImage);
    }

    public final boolean onCancel() {
        Scene.setScene(new Config());
        return true;
    }

    public final boolean onConfirm() {
        return false;
    }
}
