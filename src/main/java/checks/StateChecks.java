package checks;

/**
 * Checks of an object's state; a failed check throws IllegalStateException.
 */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws with the message (which may be null) unless the condition holds. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
