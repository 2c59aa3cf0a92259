package config;

/**
 * The location mode the app runs in; the location settings set it.
 */
public final class Modes {
    public static volatile int current;

    private Modes() {
    }

    /** Whether the current mode is one of the given. */
    public static boolean matches(int... modes) {
        for (int mode : modes) {
            if (mode == current) {
                return true;
            }
        }
        return false;
    }
}
