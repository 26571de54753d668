/*
 * Scene base that fills the screen with a flat colour and draws the centred background image. It
 * calls Assets.loader.update, then draws the logo at the top centre while showLogo is true. Its
 * foreground and onShow hooks do nothing unless overridden.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.ui.Scene;
import dormerix.graphics.Painter;
import dormerix.system.Assets;

public class BaseScreen extends Scene {

    protected boolean showLogo = true;
    protected boolean flagS = false;

    public void drawBackground() {
        Painter.setColor(0x343A58);
        Painter.fillRect(0, 0, Display.width, Display.height);

        if (Assets.backgroundImage != null) {
            Painter.drawSprite(Assets.backgroundImage, Display.width / 2, Display.height / 2, 3);
        }

        Assets.loader.update();
        if (this.showLogo && Assets.logoImage != null) {
            Painter.drawSprite(Assets.logoImage, Display.width / 2, 0, 17);
        }
    }

    public void drawForeground() {
    }

    public void onShow() {
    }
}
