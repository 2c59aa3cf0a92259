package app.api;

/**
 * What a form field holds. The documents list shows each field with the holder of its ordinal
 * (DocumentItemType: IMAGE, then TEXT), so the order is that one; the wire keeps the codes.
 */
public enum FieldType {
    IMAGE(1),
    TEXT(0);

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
