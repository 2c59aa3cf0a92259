package app.api;

/** Why the driver is suspended. */
public enum SuspensionReason {
    OTHER(0),
    TOO_MANY_CANCELLATIONS(1);

    public final int code;

    SuspensionReason(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static SuspensionReason of(int code) {
        for (SuspensionReason value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
