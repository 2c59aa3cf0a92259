package app.api;

/** Which scheme the theme uses. */
public enum ThemeMode {
    DEFAULT(0),
    LIGHT(1),
    DARK(2);

    public final int code;

    ThemeMode(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static ThemeMode of(int code) {
        for (ThemeMode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
