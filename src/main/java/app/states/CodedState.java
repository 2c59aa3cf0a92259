package app.states;

import java.util.Map;

/**
 * A state sent by its numeric code. byCode maps each code to its state; it is filled on first use.
 */
public enum CodedState {
    ;

    public static Map byCode;

    public final int code;

    CodedState(int code) {
        this.code = code;
    }
}
