package api;

/**
 * The period of a transaction list.
 */
public enum DateRange {
    LAST_30_DAYS(0);

    /** The code this value travels as. */
    public final int code;

    DateRange(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static DateRange of(int code) {
        for (DateRange value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
