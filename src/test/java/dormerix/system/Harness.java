package dormerix.system;

import dormerix.board.Board;
import dormerix.core.Display;
import dormerix.engine.Camera;
import dormerix.screen.MainMenu;
import dormerix.screen.SoundOptionsScreen;
import dormerix.screen.SplashScreen2;
import dormerix.ui.Scene;

import java.lang.reflect.Field;

/**
 * Boots the real MIDlet once in MicroEmulator's Headless inside the test JVM, then drives the
 * GameEngine with key and pointer events as a player would.
 */
public final class Harness {

    public static final int SOFT_LEFT = -6;
    public static final int SOFT_RIGHT = -7;

    private static boolean booted = false;
    private static GameEngine engine = null;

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
        engine = (GameEngine) Application.canvas;
    }

    /**
     * Boots and answers the start: sound off, the logo skipped by a key. Once booted, it opens a
     * new main menu, as leaving a game does.
     */
    public static MainMenu toMainMenu() {
        if (booted) {
            Camera.paused = false;
            Display.nextScene = 3;
            Display.changeScene();
            Scene.setScene(new MainMenu());
        }
        boot();
        if (Scene.current() instanceof MainMenu) {
            return (MainMenu) Scene.current();
        }
        waitFor(SoundOptionsScreen.class);
        key(SOFT_RIGHT);
        waitFor(SplashScreen2.class);
        key(SOFT_LEFT);
        return (MainMenu) waitFor(MainMenu.class);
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

    /** Waits for a level to be shown and loaded: an event waits for the frame being drawn. */
    public static Scene waitForLevel() {
        Scene info = waitFor(dormerix.screen.LevelInfoScreen.class);
        engine().pointerDragged(0, 0);
        return info;
    }

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static GameEngine engine() {
        return engine;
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

    /** Taps item i of the menu showing. */
    public static void tapItem(int i) {
        Scene menu = Scene.current();
        int row = ((Integer) get(menu, "rowHeight")).intValue();
        int top = ((Integer) get(menu, "top")).intValue() + ((Integer) get(menu, "scrollY")).intValue();
        tap(Display.width / 2, top + i * row + row / 2);
    }

    /** Taps the middle of the right soft key. */
    public static void tapSoftRight() {
        tap(Display.width - 10, Display.height - 5);
    }

    /** Presses on one board cell, drags through the others and releases on the last. */
    public static void drawPath(int[][] cells) {
        engine().pointerPressed(cellX(cells[0]), cellY(cells[0]));
        for (int i = 1; i < cells.length; i++) {
            engine().pointerDragged(cellX(cells[i]), cellY(cells[i]));
        }
        int[] last = cells[cells.length - 1];
        engine().pointerReleased(cellX(last), cellY(last));
    }

    private static int cellX(int[] cell) {
        return (int) (Camera.originX + (Board.offsetX + Board.getColumnX(cell[0])) * Camera.scale);
    }

    private static int cellY(int[] cell) {
        return (int) (Camera.originY + (Board.offsetY + Board.getCellY(cell[0], cell[1])) * Camera.scale);
    }

    /** Reads a field, private or not, of an object or, given a Class, a static one. */
    public static Object get(Object target, String name) {
        Class type = target instanceof Class ? (Class) target : target.getClass();
        for (; type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target instanceof Class ? null : target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
