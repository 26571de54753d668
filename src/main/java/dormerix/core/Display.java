package dormerix.core;

import dormerix.board.GameLoader;
import dormerix.board.GameState;
import dormerix.screen.MainMenu;
import dormerix.screen.SoundOptionsScreen;
import dormerix.system.Application;
import dormerix.system.Assets;
import dormerix.system.Config;
import dormerix.ui.Scene;

import javax.microedition.lcdui.Canvas;

/**
 * The game's shared state: screen size, font, texts, music, the game loader and the scene mode.
 */
public final class Display {

    /** Start-up mode: the splash, then the sound question. */
    public static final int MODE_START = 0;
    public static final int MODE_MENU = 3;
    public static final int MODE_GAME = 4;

    public static final int softLeftKey = -6;
    public static final int softRightKey = -7;

    public static int width;
    public static int height;
    public static boolean noTouch;
    public static GameFont font;
    public static TextLoader strings;
    public static MusicPlayer music;
    public static GameLoader mapLoader;

    /** The mode that changeScene enters next. */
    public static int nextScene = MODE_START;
    /** The mode the game is in. */
    public static int currentMode = MODE_START;

    /** Reads the canvas size and makes the font, the texts and the music. */
    public static void init(Canvas canvas) {
        width = canvas.getWidth();
        height = canvas.getHeight();
        noTouch = !canvas.hasPointerEvents();
        font = new GameFont();
        strings = TextLoader.load("/gameTexts.EEE", Config.bundle);
        music = new MusicPlayer("/music.mid");
    }

    /** One step of loading the art while the splash shows. */
    public static void pumpLoad() {
        Assets.loader.update();
    }

    public static void loadGame() {
        mapLoader = new GameLoader();
        mapLoader.loadResources();
    }

    public static void changeScene() {
        currentMode = nextScene;
    }

    /** With no scene showing, opens the first scene of the current mode. */
    public static void onSceneChanged() {
        if (Scene.current() != null) {
            return;
        }
        if (currentMode == MODE_MENU) {
            Scene.setScene(new MainMenu());
        } else if (currentMode == MODE_START) {
            Scene.setScene(new SoundOptionsScreen());
        }
    }

    public static void onSplashFinished() {
        nextScene = MODE_MENU;
        changeScene();
        onSceneChanged();
    }

    /** After a new language: the options menu is built again in it. */
    public static void reloadTexts() {
        Scene.setScene(new Config());
    }

    /** The in-game info box was closed. */
    public static void closeInfo() {
        GameState.clearMessage();
    }

    public static int keyLeft() {
        return Canvas.LEFT;
    }

    public static int keyRight() {
        return Canvas.RIGHT;
    }

    public static void quit() {
        music.stop();
        Application.quit();
    }
}
