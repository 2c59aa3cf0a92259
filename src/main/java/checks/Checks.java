package checks;

/**
 * Argument checks that fail at once with the given message.
 */
public final class Checks {
    private Checks() {
    }

    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Reports a broken precondition. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
