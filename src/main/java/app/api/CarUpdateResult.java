package app.api;

/**
 * The codes are not contiguous: REQUEST_FAILED is 100, not 3.
 */
public enum CarUpdateResult {
    UPDATED(0),
    NOT_ALLOWED(1),
    INVALID_CAR_MODEL(2),
    REQUEST_FAILED(100);

    CarUpdateResult(int code) {
        this.code = code;
    }

    public final int code;

    /** The constant of this code, or null for a code this version does not know. */
    public static CarUpdateResult of(int code) {
        for (CarUpdateResult value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
