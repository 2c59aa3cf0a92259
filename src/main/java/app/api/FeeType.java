package app.api;

/** How a fee is charged. */
public enum FeeType {
    FIXED(0),
    TRANSACTIONAL(1);

    public final int code;

    FeeType(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static FeeType of(int code) {
        for (FeeType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
