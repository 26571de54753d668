package dormerix.system;

import dormerix.core.Display;
import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import dormerix.graphics.Painter;
import dormerix.ui.Scene;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas and its frame loop. Each frame ticks the current scene and, in game mode,
 * the game, then draws them; key and pointer events go to the current scene and, in game mode, to
 * the game.
 */
public final class GameEngine extends Canvas implements Runnable {

    private static final int FRAME_MS = 40;

    /** Whether sound is set up; while it is not, the splash restarts the music as it ends. */
    public boolean soundReady = false;
    private volatile boolean running = true;
    /** Frames, events and drawing take turns through this lock. */
    private final Object lock = new Object();

    public GameEngine() {
        setFullScreenMode(true);
    }

    private static boolean inGame() {
        return Display.currentMode == Display.MODE_GAME && Display.mapLoader != null;
    }

    public void run() {
        long last = System.currentTimeMillis();
        while (running) {
            long now = System.currentTimeMillis();
            int delta = (int) (now - last);
            last = now;
            synchronized (lock) {
                Scene scene = Scene.current();
                if (scene != null) {
                    scene.tick(delta);
                }
                if (inGame()) {
                    Display.mapLoader.updateGame(delta);
                }
            }
            repaintNow();
            long wait = FRAME_MS - (System.currentTimeMillis() - now);
            try {
                Thread.sleep(wait > 5 ? wait : 5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    void stop() {
        running = false;
    }

    public void repaintNow() {
        repaint();
        serviceRepaints();
    }

    protected void paint(Graphics g) {
        synchronized (lock) {
            Painter.setGraphics(g);
            if (inGame()) {
                Display.mapLoader.drawGame();
            }
            Scene scene = Scene.current();
            if (scene != null) {
                scene.drawBackground();
                scene.onShow();
                scene.drawForeground();
                scene.drawControls();
            }
        }
    }

    protected void keyPressed(int keyCode) {
        key(keyCode, false);
    }

    protected void keyReleased(int keyCode) {
        key(keyCode, true);
    }

    /** Digit and soft keys keep their code; the others become their game action. */
    private void key(int keyCode, boolean released) {
        int code = keyCode;
        if ((code < KEY_NUM0 || code > KEY_NUM9) && code != Display.softLeftKey && code != Display.softRightKey) {
            try {
                code = getGameAction(keyCode);
            } catch (IllegalArgumentException e) {
                return;
            }
        }
        KeyEvent event = new KeyEvent(code, released);
        synchronized (lock) {
            Scene scene = Scene.current();
            if (scene != null) {
                scene.handleKey(event);
            }
            if (inGame()) {
                Display.mapLoader.handleKey(event);
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        pointer(PointerEvent.PRESS, x, y);
    }

    protected void pointerDragged(int x, int y) {
        pointer(PointerEvent.DRAG, x, y);
    }

    protected void pointerReleased(int x, int y) {
        pointer(PointerEvent.RELEASE, x, y);
    }

    private void pointer(int type, int x, int y) {
        PointerEvent event = new PointerEvent(type, x, y);
        synchronized (lock) {
            Scene scene = Scene.current();
            if (scene != null) {
                scene.handlePointer(event);
            }
            if (inGame()) {
                Display.mapLoader.handlePointer(event);
            }
        }
    }
}
