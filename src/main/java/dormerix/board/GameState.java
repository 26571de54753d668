/*
 * Runs one level session through static state. reset loads the board and images and enters mode 1;
 * each tick then advances the mode timer, a completion countdown and the message timer by the
 * frame's delta, and render draws the background, the board and a done caption. Mode 1 moves to
 * mode 2 once its accumulated delta reaches 500, and setMode(3) arms a 2500 countdown whose expiry
 * with a non-negative result opens the level complete screen. Message changes notify the active
 * scene with events 204 and 205.
 */
package dormerix.board;

import dormerix.core.Display;
import dormerix.ui.Scene;
import dormerix.engine.Camera;
import dormerix.screen.LevelCompleteScreen;
import dormerix.system.Config;

public final class GameState
{
    public static int boardSize = 5;
    public static int level = 0;
    public static boolean running = false;
    /**
     * Handled values are 1, 2 and 3; tick moves 1 to 2 by itself, while nothing in this class
     * enters 3.
     */
    private static int mode;
    /**
     * Delta accumulated since the last setMode, advanced only in modes 1 and 3 while the camera is
     * not paused.
     */
    private static int modeTime;
    public static Scene currentScene = null;
    private static String message;
    private static int messageTimer;
    public static boolean timerRunning = false;
    /**
     * Delta remaining before the level complete screen: 2500 when armed, held at 0 after expiry.
     */
    private static int countdown = 0;
    /**
     * Set to 1 when the countdown is armed; render shows the caption only while it is positive,
     * and tick skips the screen when it is negative.
     */
    private static int result = 0;
    private static int lastDelta = 0;
    private static int elapsed = 0;

    public static String getMessage()
    {
        return message;
    }

    public static void setMessage(String text)
    {
        message = text;
        // The event and the 4000 timer happen only when the owning scene is the active one;
        // otherwise the text is just stored.
        if (currentScene != null && currentScene == Scene.current())
        {
            currentScene.onEvent(204);
            messageTimer = 4000;
        }
    }

    public static void clearMessage()
    {
        message = "";
        if (currentScene != null && currentScene == Scene.current())
        {
            currentScene.onEvent(205);
        }
    }

    public static void updateLayout()
    {
        // Picks the smaller ratio so the whole 480x800 layout fits. Example: a 480x600 display
        // gives 1.0 and 0.75, so scale 0.75, originX (480 - 360) / 2 = 60 and originY 0.
        float scalex = Display.width / 480.0f;
        float scaley = Display.height / 800.0f;
        if (scalex < scaley)
        {
            Camera.scale = scalex;
        }
        else
        {
            Camera.scale = scaley;
        }
        // Centres the scaled 480x800 layout. Example: a 240x320 display gives scale 0.4 and
        // originX (240 - 192) / 2 = 24.
        Camera.originX = (Display.width - Camera.scale * 480.0f) / 2.0f;
        Camera.originY = (Display.height - Camera.scale * 800.0f) / 2.0f;
    }

    public static void reset()
    {
        Camera.paused = false;
        elapsed = 0;
        timerRunning = false;
        countdown = 0;
        result = 0;
        lastDelta = 0;
        running = true;
        Board.loadLevel(boardSize, level);
        Sprites.loadImages();
        messageTimer = 0;
        // Comes last because setMode also zeroes modeTime.
        setMode(1);
    }

    public static int begin()
    {
        updateLayout();
        return 1;
    }

    public static int getMode()
    {
        return mode;
    }

    /**
     * Every mode change resets modeTime.
     */
    public static void setMode(int newMode)
    {
        mode = newMode;
        modeTime = 0;
        if (mode == 1)
        {
        }
        else if (mode == 2)
        {
        }
        else if (mode == 3)
        {
            // The guard keeps the countdown from restarting when mode 3 is entered again; only
            // reset clears timerRunning.
            if (!timerRunning)
            {
                timerRunning = true;
                countdown = 2500;
                result = 1;
            }
        }
    }

    public static void tick(int delta)
    {
        if (!running)
        {
            return;
        }
        lastDelta = delta;
        elapsed += lastDelta;
        if (!Camera.paused)
        {
            if (mode == 1)
            {
                modeTime += delta;
                // Example: deltas of 200 give modeTime 200, 400, 600, so the third tick switches
                // to mode 2, and setMode zeroes modeTime.
                if (modeTime >= 500)
                {
                    setMode(2);
                }
            }
            else if (mode == 3)
            {
                modeTime += delta;
            }
            if (running && timerRunning)
            {
                if (countdown > 0)
                {
                    countdown -= delta;
                    if (countdown <= 0)
                    {
                        // Clamping to 0 makes the countdown > 0 test fail from now on, so the
                        // screen is set only once; timerRunning stays true.
                        countdown = 0;
                        if (result < 0)
                        {
                        }
                        else
                        {
                            Scene.setScene(new LevelCompleteScreen());
                        }
                    }
                }
            }
            if (messageTimer > 0)
            {
                messageTimer -= delta;
                if (messageTimer <= 0)
                {
                    // Sent to whichever scene is active at expiry, not only currentScene; the
                    // timer is now zero or below, so this fires once per setMessage.
                    Scene.current().onEvent(205);
                }
            }
        }
    }

    public static void render()
    {
        if (!running)
        {
            return;
        }
        Sprites.drawBackground();
        Board.render();
        // The caption appears once the countdown falls below 1700, which is 800 after arming, and
        // stays after expiry because timerRunning and result are not cleared.
        if (timerRunning && countdown < 1700 && result > 0)
        {
            Display.font.drawString(Display.strings.lookup(Config.bundle, "TID_DONE"), Display.width / 2, Display.height / 2, 3);
        }
    }
}
