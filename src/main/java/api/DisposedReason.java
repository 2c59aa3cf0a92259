package api;

/**
 * Why an offer was taken away from the driver.
 */
public enum DisposedReason {
    TIMED_OUT(0),
    TAKEN_BY_ANOTHER_DRIVER(1),
    CANCELLED(2);

    /** The code this value travels as. */
    public final int code;

    DisposedReason(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static DisposedReason of(int code) {
        for (DisposedReason value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
