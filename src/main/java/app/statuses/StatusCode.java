package app.statuses;

/**
 * A status sent by its numeric code.
 */
public enum StatusCode {
    ;

    public final int code;

    StatusCode(int code) {
        this.code = code;
    }
}
