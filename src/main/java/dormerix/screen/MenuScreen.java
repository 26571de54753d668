/*
 * Dialog base used by QuitMenu, AbortMenu and CreditsScreen. It hands its rectangle and scroll
 * flag to Dialog, then paints a flat colour and the centred background image, with no logo and no
 * foreground.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.ui.Dialog;
import dormerix.graphics.Painter;
import dormerix.system.Assets;

public class MenuScreen extends Dialog {

    protected boolean dirty = false;

    public MenuScreen(int x, int y, int width, int height, boolean scrollable) {
        super(x, y, width, height, scrollable);
    }

    public final void drawBackground() {
        Painter.setColor(0x343A58);
        Painter.fillRect(0, 0, Display.width, Display.height);

        if (Assets.backgroundImage != null) {
            Painter.drawSprite(Assets.backgroundImage, Display.width / 2, Display.height / 2, 3);
        }
    }

    public final void drawForeground() {
    }
}
