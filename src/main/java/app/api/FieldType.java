package app.api;

/** What a form field holds. */
public enum FieldType {
    TEXT(0),
    IMAGE(1);

    public final int code;

    FieldType(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static FieldType of(int code) {
        for (FieldType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
