package app.registry;

/**
 * Holds the analytics reporter the app registered, so code without a component can reach it.
 */
public final class Registry {

    private static volatile Object current;

    private Registry() {
    }

    /** The registered reporter, or null before one is registered. */
    public static Object current() {
        return current;
    }

    public static void register(Object reporter) {
        current = reporter;
    }
}
