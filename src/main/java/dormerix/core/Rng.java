package dormerix.core;

/**
 * Holds the seed of the game's random numbers.
 */
public final class Rng {

    private static int seed = 0;

    public static void reset() {
        seed = 0;
    }

    public static void seed(int value) {
        seed = value;
    }
}
