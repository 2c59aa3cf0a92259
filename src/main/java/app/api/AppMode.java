package app.api;

/** How the app runs. */
public enum AppMode {
    NORMAL(0),
    DEMO(1);

    public final int code;

    AppMode(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static AppMode of(int code) {
        for (AppMode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
