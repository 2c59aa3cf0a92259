package app.camera3;

/**
 * n reads the ordinal back from the int form of an enum (ordinal plus one, 0 for null).
 */
public final class u_2 {
    private u_2() {
    }

    public static int n(int value) {
        return StringFormatter.ordinalOf(value);
    }

    /** The ordinal of an enum constant that is still an enum; -1 for null. */
    public static int n(Enum value) {
        return value == null ? -1 : value.ordinal();
    }
}
