package app.model;

/**
 * How a message text looks: NORMAL, SUCCESS (accent colour) or ERROR.
 */
public enum MessageStyle {
    NORMAL(0),
    SUCCESS(1),
    ERROR(2);

    /** The code this value travels as. */
    public final int code;

    MessageStyle(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static MessageStyle of(int code) {
        for (MessageStyle value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
