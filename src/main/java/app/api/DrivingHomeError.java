package app.api;

/** Why drive-me-home could not be updated. */
public enum DrivingHomeError {
    GENERAL(0),
    HOME_ADDRESS_MISSING(1),
    LIMIT_EXCEEDED(2),
    FEATURE_DISABLED(3);

    public final int code;

    DrivingHomeError(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static DrivingHomeError of(int code) {
        for (DrivingHomeError value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
