package dormerix.screen;

import dormerix.core.Display;
import dormerix.core.TextRenderer;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.system.Assets;
import dormerix.system.Config;

/**
 * Progress bar screen. progress rises by one per drawn frame, and onShow runs the loading stage
 * tied to each count.
 */
public final class LoadingScreen extends FlaggedScreen {

    private int backgroundColor = 0xff000000;
    private int barHeight = 30;
    private int barColor = 0x343A58;
    private int innerBarHeight = 22;
    private int progress = 0;
    private int unusedCounter = 0;

    public LoadingScreen() {
        this.showLogo = false;
        this.flagU = false;
        this.flagT = false;
        this.flagS = false;
        // Display.music must already exist when this screen is built; there is no null check here.
        Display.music.restart();
        this.progress = 0;
    }

    public final void onShow2() {
    }

    public final void drawForeground() {
    }

    public final void onShow() {
        int barY = Display.height - Assets.okKey.getHeight() / 2 - barHeight;

        // Фон полосы
        Painter.setColor(backgroundColor);
        // Black strips above and below the inner bar, each (30 - 22) / 2 = 4 px high.
        Painter.fillRect(0, barY, Display.width, (barHeight - innerBarHeight) / 2);
        Painter.fillRect(0, barY + barHeight - (barHeight - innerBarHeight) / 2, Display.width, (barHeight - innerBarHeight) / 2);

        // Заливка прогресса
        Painter.setColor(barColor);
        int fillY = barY + (barHeight - innerBarHeight) / 2;
        // For example, progress 6 on a 240 wide screen fills 14 px.
        int fillWidth = progress * Display.width / 100;
        Painter.fillRect(0, fillY, fillWidth, innerBarHeight);

        // Текст загрузки
        TextRenderer.drawText(
                Display.strings.lookup(Config.bundle, "TID_LOADING"),
                Display.width / 2,
                fillY + innerBarHeight / 2,
                3, 0
        );

        // Загружаем ресурсы поэтапно
        String mapFile = "/map1.lrs";

        // Order: unload at 3, stepLoading at 4, 6, 8 and 10 to move loadStep from 0 to 4, then end
        // at 12. Each frame drawn holds the next value, so no stage is skipped or run twice.
        if (progress == 3) {
            ImageLoader.clear();
            Display.mapLoader.unloadResources();
        }

        if (progress == 4) {
            Display.mapLoader.stepLoading(mapFile);
        }

        if (progress == 6) {
            Display.mapLoader.stepLoading(mapFile);
        }

        if (progress == 8) {
            Display.mapLoader.stepLoading(mapFile);
        }

        if (progress == 10) {
            Display.mapLoader.stepLoading(mapFile);
        }

        if (progress >= 12) {
            Display.mapLoader.endLoading(mapFile);
            Display.nextScene = 4;
            this.finished = true;
        }
        progress++;
    }

    public final void tick(int delta) {
    }
}
