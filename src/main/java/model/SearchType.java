package model;

/**
 * What a recipient search looks for.
 */
public enum SearchType {
    BY_PHONE_NUMBER(0),
    BY_VEHICLE_NUMBER(1);

    /** The code this value travels as. */
    public final int code;

    SearchType(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static SearchType of(int code) {
        for (SearchType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
