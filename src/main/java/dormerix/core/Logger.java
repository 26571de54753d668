package dormerix.core;

/**
 * Writes errors to the console with their code.
 */
public final class Logger {

    public static void error(int code, String message) {
        System.out.println("ERROR " + code + ": " + message);
    }
}
