package app.api;

/** The driver's status on the server. */
public enum DriverStatus {
    OFFLINE(0),
    ONLINE(1),
    BUSY(2),
    BUSY_AVAILABLE_FOR_JOB(3);

    public final int code;

    DriverStatus(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static DriverStatus of(int code) {
        for (DriverStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
