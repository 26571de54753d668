/*
 * Quit confirmation box in the standard menu rectangle, opened by MainMenu's quit entry. Confirm
 * calls Display.quit, and cancel goes back to a new MainMenu.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.ui.Scene;
import dormerix.ui.TextItem;
import dormerix.system.Assets;
import dormerix.system.Config;
import dormerix.system.Layout;

public final class QuitMenu extends MenuScreen {

    public QuitMenu() {
        super(Layout.menuX, Layout.menuY, Display.width - 2 * Layout.menuX, Layout.menuHeight, false);
        this.reset();
        this.setTitle(new TextItem(Display.strings.lookup(Config.bundle, "ID_QUIT")));
        this.setBody(Display.strings.lookup(Config.bundle, "TID_EXIT_TEXT"));
        this.setSoftKeys(Assets.okKey, Assets.okKeySelected, Assets.cancelKey, Assets.cancelKeySelected);
    }

    public final boolean onCancel() {
        Scene.setScene(new MainMenu());
        return true;
    }

    public final boolean onConfirm() {
        Display.quit();
        return true;
    }
}
