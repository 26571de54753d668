package dormerix.engine;

/**
 * Where the board, laid out for a 480x800 screen, lands on this one: its scale and the screen
 * position of its origin. paused stops play while the pause menu is open.
 */
public class Camera {

    public static float scale = 1.0f;
    public static float originX = 0.0f;
    public static float originY = 0.0f;
    public static boolean paused = false;
}
