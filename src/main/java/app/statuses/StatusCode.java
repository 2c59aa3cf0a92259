package app.statuses;

import java.util.Map;

/**
 * A status sent by its numeric code. byCode maps each code to its status; it is filled on first use.
 */
public enum StatusCode {
    ;

    public static Map byCode;

    public final int code;

    StatusCode(int code) {
        this.code = code;
    }
}
