package dormerix.system;

import dormerix.core.Display;
import dormerix.engine.Camera;
import dormerix.screen.BaseMenu;
import dormerix.screen.CreditsScreen;
import dormerix.screen.LanguageScreen;
import dormerix.screen.MainMenu;
import dormerix.screen.PauseMenu;
import dormerix.screen.ResetDataDialog;
import dormerix.ui.Scene;
import dormerix.ui.TextItem;

/**
 * The options menu: language, credits and reset data. It also holds the settings: the language
 * number and whether sound is on.
 */
public final class Config extends BaseMenu {

    public static int bundle = 0;
    public static boolean soundOn = false;

    public static void resetSettings() {
        bundle = 0;
        soundOn = false;
        Display.music.stop();
    }

    public Config() {
        this.addItem(Display.strings.lookup(bundle, "TID_LANGUAGE"));
        this.addAltItem(Display.strings.lookup(bundle, "ID_CREDITS"));
        this.addLastItem(Display.strings.lookup(bundle, "OPTIONS_RESETAPP_DATA"));

        this.layout();

        this.setSoftKeys(Assets.okKey, Assets.okKeySelected, Assets.backKey, Assets.backKeySelected);

        this.setTitle(new TextItem(Display.strings.lookup(bundle, "TID_OPTIONS")));
    }

    public final void onItemSelected(int index) {
        if (index == 0) {
            Scene.setScene(new LanguageScreen());
        } else if (index == 1) {
            Scene.setScene(new CreditsScreen());
        } else if (index == 2) {
            Scene.setScene(new ResetDataDialog());
        }
    }

    public final boolean onConfirm() {
        this.onItemSelected(this.selectedIndex);
        return true;
    }

    public final boolean onCancel() {
        // While a game is paused back goes to PauseMenu; otherwise it goes to MainMenu.
        if (Camera.paused) {
            Scene.setScene(new PauseMenu());
        } else {
            Scene.setScene(new MainMenu());
        }
        return true;
    }
}
