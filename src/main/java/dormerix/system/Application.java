/*
 * Starts the game once: the first startApp builds the GameEngine canvas, shows it, sets up the
 * shared Display state from it, opens the splash scene and runs the engine's frame loop on its own
 * thread. quit goes through destroyApp, which stops that loop and clears the canvas.
 */
package dormerix.system;

import dormerix.core.Display;
import dormerix.screen.SplashScreen;
import dormerix.ui.Scene;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the game's canvas, opens the splash and starts the frame loop.
 */
public final class Application extends MIDlet {

    /** The GameEngine. */
    public static Canvas canvas = null;
    private static Application midlet = null;

    protected void startApp() {
        // While the canvas is set, a later startApp, such as one after pauseApp, changes nothing.
        if (canvas != null) {
            return;
        }
        midlet = this;
        GameEngine engine = new GameEngine();
        canvas = engine;
        javax.microedition.lcdui.Display.getDisplay(this).setCurrent(engine);
        Display.init(engine);
        // The splash becomes the current scene before the thread starts, so the first frame
        // already has a scene to tick and draw.
        Scene.setScene(new SplashScreen());
        new Thread(engine).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        if (canvas != null) {
            ((GameEngine) canvas).stop();
            canvas = null;
        }
    }

    /** Ends the MIDlet. */
    public static void quit() {
        // destroyApp stops the frame loop first; notifyDestroyed then tells the platform the
        // MIDlet has ended.
        midlet.destroyApp(true);
        midlet.notifyDestroyed();
    }
}
