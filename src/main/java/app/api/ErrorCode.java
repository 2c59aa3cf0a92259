package app.api;

/** What is wrong with a request. */
public enum ErrorCode {
    UNKNOWN(0),
    INVALID_PHONE_NUMBER(1),
    INVALID_AMOUNT(2);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static ErrorCode of(int code) {
        for (ErrorCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
