/*
 * Main menu with four entries in this order: play, options, how to play and quit. Choosing one, by
 * confirm or by an item key code routed through BaseMenu, opens a new BoardSizeScreen, Config,
 * HelpScreen or QuitMenu. The constructor also sets Display.nextScene to 3.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.ui.Scene;
import dormerix.ui.TextItem;
import dormerix.system.Assets;
import dormerix.system.Config;

public final class MainMenu extends BaseMenu {

    /**
     * These indices must follow the order of the add calls in the constructor; reorder one without
     * the other and selections open the wrong scene.
     */
    private int playItem = 0;
    private int optionsItem = 1;
    private int helpItem = 2;
    private int quitItem = 3;

    public MainMenu() {
        Display.nextScene = 3;

        this.addItem(Display.strings.lookup(Config.bundle, "TID_PLAY"));
        this.addAltItem(Display.strings.lookup(Config.bundle, "TID_OPTIONS"));
        this.addLastItem(Display.strings.lookup(Config.bundle, "TID_HOWTOPLAY"));
        this.addItem(Display.strings.lookup(Config.bundle, "TID_QUIT"));

        this.layout();

        if (Display.noTouch) {
            // Without touch no soft key images are set; with touch only the left OK key is shown.
            this.setSoftKeys(null, null, null, null);
        } else {
            this.setSoftKeys(Assets.okKey, Assets.okKeySelected, null, null);
        }

        this.setTitle(new TextItem(Display.strings.lookup(Config.bundle, "ID_MAIN_MENU")));
    }

    public final void onItemSelected(int index) {
        if (index == this.playItem) {
            Scene.setScene(new BoardSizeScreen());
            return;
        }

        if (index == this.optionsItem) {
            Scene.setScene(new Config());
            return;
        }

        if (index == this.helpItem) {
            Scene.setScene(new HelpScreen());
            return;
        }

        if (index == this.quitItem) {
            Scene.setScene(new QuitMenu());
        }
    }

    public final boolean onConfirm() {
        this.onItemSelected(this.selectedIndex);
        return true;
    }
}
