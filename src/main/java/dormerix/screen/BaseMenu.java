/*
 * Menu base that paints a flat colour, the centred background image and, while visible is true,
 * the logo at the top centre, the same drawing as BaseScreen. Key presses with codes of 1000 or
 * more are passed to onItemSelected as the code minus 1000, and subclasses override that hook.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.ui.Menu;
import dormerix.graphics.Painter;
import dormerix.system.Assets;

public class BaseMenu extends Menu {

    protected boolean visible = true;
    private boolean flagT = false;

    public final void drawBackground() {
        Painter.setColor(0x343A58);
        Painter.fillRect(0, 0, Display.width, Display.height);

        if (Assets.backgroundImage != null) {
            Painter.drawSprite(Assets.backgroundImage, Display.width / 2, Display.height / 2, 3);
        }

        Assets.loader.update();

        if (this.visible && Assets.logoImage != null) {
            Painter.drawSprite(Assets.logoImage, Display.width / 2, 0, 17);
        }
    }

    public void onItemSelected(int index) {
    }

    public boolean onKey(int keyCode, boolean released) {
        if (released) {
            return super.onKey(keyCode, released);
        }

        // item keys are numbered from 1000
        if (keyCode >= 1000) {
            // Example: code 1002 selects item 2, the how-to-play entry in both MainMenu and
            // PauseMenu.
            this.onItemSelected(keyCode - 1000);
            return true;
        }

        return super.onKey(keyCode, released);
    }

    public final void drawForeground() {
    }
}
