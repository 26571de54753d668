/*
 * Runs the load and play cycle of one game through the Camera hooks. loadResources resets and
 * reloads Stats, reseeds Rng and starts GameState, while unloadResources clears images, reloads
 * sprite images and rewinds loadStep. After that, stepLoading moves loadStep up one stage per
 * call, and endLoading makes a LevelInfoScreen current and resets GameState. During play,
 * updateGame and drawGame hand each frame to GameState, and handlePointer turns touches into Board
 * calls.
 */
package dormerix.board;

import dormerix.core.Display;
import dormerix.core.KeyEvent;
import dormerix.core.Logger;
import dormerix.core.PointerEvent;
import dormerix.core.Rng;
import dormerix.ui.Scene;
import dormerix.engine.Camera;
import dormerix.graphics.ImageLoader;
import dormerix.screen.LevelInfoScreen;
import java.io.DataInputStream;
import javax.microedition.lcdui.Canvas;

public final class GameLoader extends Camera {

    private DataInputStream inputStream = null;
    /**
     * Stage counter from 0 to 4. Only the move from 2 to 3 does work (GameState.updateLayout), so
     * a load should begin with unloadResources, which sets it back to 0.
     */
    private int loadStep = 0;

    /**
     * Last pointer position, where -1 in both means no touch is in progress. It is static, so
     * every GameLoader shares it.
     */
    private static float pendingX = -1f;
    private static float pendingY = -1f;

    public int loadResources() {
        Stats.reset();
        Stats.load();

        Rng.reset();
        // The cast applies before %, so the clock is cut to int first and the seed falls between
        // -999 and 999.
        Rng.seed((int) System.currentTimeMillis() % 1000);

        return GameState.begin();
    }

    public int unloadResources() {
        ImageLoader.clear();
        Sprites.loadImages();
        inputStream = null;
        loadStep = 0;
        return 1;
    }

    public int stepLoading(String context) {
        try {
            if (loadStep == 0) {
                loadStep = 1;
            } else if (loadStep == 1) {
                loadStep = 2;
            } else if (loadStep == 2) {
                GameState.updateLayout();
                loadStep = 3;
                System.out.println("Load1 " + context + " ok...");
            } else if (loadStep == 3) {
                loadStep = 4;
            }
            return 1;
        } catch (Exception e) {
            Logger.error(16, "Engine loading error!!!");
            System.out.println("stepLoading ERROR !!!!!!!");
            return 0;
        }
    }

    public int endLoading(String context) {
        // Also stored in GameState.currentScene, which PauseMenu's resume item restores.
        Scene.setScene(GameState.currentScene = new LevelInfoScreen());
        Display.nextScene = 4;
        Display.changeScene();
        GameState.reset();
        System.out.println("EndLoading " + context + " ok...");
        pendingX = -1f;
        pendingY = -1f;
        return 1;
    }

    public void updateGame(long delta) {
        GameState.tick((int) delta);
    }

    public void drawGame() {
        try {
            GameState.render();
        } catch (Exception e) {
            System.out.println("run: Exception on drawGamePlay ! " + e.getMessage());
        }
    }

    /**
     * Input is ignored unless the game runs with no timer, no pause and a GameState mode other
     * than 3. Types 1 and 3 go to Board.onPress and type 2 goes to Board.onDrag. Any other type
     * calls Board.checkWin and clears the stored position.
     */
    public void handlePointer(PointerEvent pointer) {
        try {
            if (!GameState.running) return;
            if (GameState.timerRunning || Camera.paused) return;
            if (GameState.getMode() == 3) return;

            if (pointer.type == 1 || pointer.type == 3) {
                pendingX = pointer.x;
                pendingY = pointer.y;
                Board.onPress(pendingX, pendingY);
            } else if (pointer.type == 2) {
                pendingX = pointer.x;
                pendingY = pointer.y;
                Board.onDrag(pendingX, pendingY);
            } else {
                Board.checkWin();
                pendingX = -1f;
                pendingY = -1f;
            }
        } catch (Exception e) {
        }
    }

    public void handleKey(KeyEvent keyEvent) {
        if (!keyEvent.released && keyEvent.keyCode != Canvas.KEY_NUM4) {
        }
    }
}
