package nb;

/** Checks that a value is there. */
public final class d0_2 {
    private d0_2() {
    }

    /** Throws NullPointerException with the message when value is null. */
    public static void j(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
