/*
 * Splash scene that, on each shown frame, paints black, the splash image and a loading caption,
 * then calls Display.pumpLoad. tick adds up elapsed time and, past 3000 ms, clears the scene and
 * changes scene. It also restarts music when the GameEngine canvas reports sound not ready.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.core.TextRenderer;
import dormerix.ui.Scene;
import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.system.Application;
import dormerix.system.Config;
import dormerix.system.GameEngine;

public final class SplashScreen extends Scene {

    private Image2 splashImage = null;
    private int elapsed = 0;
    private int frames = 0;

    public SplashScreen() {
        this.splashImage = ImageLoader.load("/splash.png");
        this.elapsed = 0;
    }

    public final void drawBackground() {
    }

    public final void drawForeground() {
    }

    public final void onShow() {
        Painter.setColor(0x000000);
        Painter.fillRect(0, 0, Display.width, Display.height);

        if (this.splashImage != null) {
            Painter.drawSprite(this.splashImage, Display.width / 2, Display.height / 2, 3);
        }

        TextRenderer.drawText(
                Display.strings.lookup(Config.bundle, "TID_LOADING"),
                Display.width / 2,
                Display.height - Display.font.getLineHeight() / 2,
                33, 0
        );

        Display.pumpLoad();
        this.frames++;

        // frames keeps counting up, so loadGame runs only on the second frame, after one splash
        // frame has already been painted.
        if (this.frames == 2) {
            Display.loadGame();
        }
    }

    public final void tick(int delta) {
        this.elapsed += delta;

        if (this.elapsed > 3000) {
            Scene.setScene(null);
            Display.changeScene();
            Display.onSceneChanged();

            if (!((GameEngine) Application.canvas).soundReady) {
                Display.music.restart();
            }
        }
    }
}
