package dormerix.system;

import dormerix.ui.Scene;

import javax.microedition.lcdui.Canvas;

/**
 * Boots the real MIDlet once in MicroEmulator's Headless inside the test JVM, then drives the
 * GameEngine with key and pointer events as a player would.
 */
public final class Harness {

    private static boolean booted = false;

    public static synchronized void boot() {
        if (booted) {
            return;
        }
        booted = true;
        Thread host = new Thread(new Runnable() {
            public void run() {
                org.microemu.app.Headless.main(new String[] {"--resizableDevice", "240", "320", "--rms", "memory",
                        "--appclassloader", "system", "dormerix.system.Application"});
            }
        });
        host.setDaemon(true);
        host.start();
        waitUntil(new Condition() {
            public boolean holds() {
                return Application.canvas != null && Scene.current() != null;
            }
        });
    }

    public interface Condition {
        boolean holds();
    }

    public static void waitUntil(Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the scene is " + Scene.current());
            }
            sleep(20);
        }
    }

    /** Waits for a scene of the given class and gives it. */
    public static Scene waitFor(final Class type) {
        waitUntil(new Condition() {
            public boolean holds() {
                return type.isInstance(Scene.current());
            }
        });
        return Scene.current();
    }

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static GameEngine engine() {
        return (GameEngine) Application.canvas;
    }

    /** Presses and releases a key by its raw code. */
    public static void key(int keyCode) {
        engine().keyPressed(keyCode);
        engine().keyReleased(keyCode);
    }

    /** Presses and releases the key of a game action such as Canvas.FIRE. */
    public static void action(int gameAction) {
        key(engine().getKeyCode(gameAction));
    }

    public static void tap(int x, int y) {
        engine().pointerPressed(x, y);
        engine().pointerReleased(x, y);
    }

    public static void press(int x, int y) {
        engine().pointerPressed(x, y);
    }

    public static void drag(int x, int y) {
        engine().pointerDragged(x, y);
    }

    public static void release(int x, int y) {
        engine().pointerReleased(x, y);
    }
}
