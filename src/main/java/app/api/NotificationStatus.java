package app.api;

/** What the driver did with a notification. */
public enum NotificationStatus {
    UNREAD(0),
    READ(1),
    ARCHIVE(2);

    public final int code;

    NotificationStatus(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static NotificationStatus of(int code) {
        for (NotificationStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
