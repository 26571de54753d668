/*
 * Asks whether to enable sound, drawing the localized prompt as centred lines from the middle of
 * the screen downward. Confirm, also reached through select, sets Config.soundOn and plays music.
 * Cancel clears it and stops music, and both then open a new SplashScreen2.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.core.TextRenderer;
import dormerix.ui.Scene;
import dormerix.system.Assets;
import dormerix.system.Config;
import java.util.Vector;

public final class SoundOptionsScreen extends FlaggedScreen {

    private Vector soundLines = new Vector();

    public SoundOptionsScreen() {
        this.showLogo = false;
        this.flagT = false;
        this.flagU = false;
        this.flagV = false;

        this.setSoftKeys(Assets.okKey, Assets.okKeySelected, Assets.cancelKey, Assets.cancelKeySelected);

        // Wrapped once here, with "+" and the display width passed to wrapText, so onShow only
        // draws the stored lines.
        this.soundLines = TextRenderer.wrapText(
                Display.strings.lookup(Config.bundle, "SPLASH_ENABLESOUND"),
                "+", Display.width, 0
        );
    }

    public final void onShow() {
        int lineHeight = Display.font.getLineHeight();

        // Line i sits at half the height plus i line heights; with height 320 and 16 px lines, the
        // third line is at 192.
        for (int i = 0; i < this.soundLines.size(); i++) {
            TextRenderer.drawText(
                    (String) this.soundLines.elementAt(i),
                    Display.width >> 1,
                    Display.height / 2 + i * lineHeight,
                    3, 0
            );
        }
    }

    public final boolean onConfirm() {
        Config.soundOn = true;
        Display.music.play();
        reopenMenu();
        return true;
    }

    public final boolean onCancel() {
        Config.soundOn = false;
        Display.music.stop();
        reopenMenu();
        return true;
    }

    private static void reopenMenu() {
        Scene.setScene(new SplashScreen2());
    }

    public final boolean onLeftKey() {
        return this.softLeft();
    }

    public final boolean onSelect() {
        return this.onConfirm();
    }
}
