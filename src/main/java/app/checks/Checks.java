package app.checks;

/**
 * Argument checks that fail fast.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException with message when value is null; returns value otherwise. */
    public static <T> T ensureNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
