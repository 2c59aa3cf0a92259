package app.api;

/** How a field's text is cased; callers rely on this order. */
public enum TextTransform {
    NONE(0),
    CAPITALIZE_FIRST(1),
    CAPITALIZE_WORDS(2),
    UPPERCASE(3);

    public final int code;

    TextTransform(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static TextTransform of(int code) {
        for (TextTransform value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
