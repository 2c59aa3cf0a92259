package app.camera3;

/**
 * Reads the ordinal back from the int form of an enum (ordinal plus one, 0 for null).
 */
public final class EnumValues {
    private EnumValues() {
    }

    public static int ordinalOf(int value) {
        return StringFormatter.ordinalOf(value);
    }
}
