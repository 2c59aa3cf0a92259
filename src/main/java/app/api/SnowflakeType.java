package app.api;

/** What a reserved id is for. */
public enum SnowflakeType {
    ORDER(0),
    OFFER(1),
    PAYMENT(2);

    public final int code;

    SnowflakeType(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static SnowflakeType of(int code) {
        for (SnowflakeType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
