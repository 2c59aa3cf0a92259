package app.camera3;

/**
 * Reads the ordinal back from the int form of an enum (ordinal plus one, 0 for null).
 */
public final class EnumValues {
    private EnumValues() {
    }

    /** The ordinal of an enum value, -1 for null. */
    public static int ordinalOf(Enum value) {
        return value == null ? -1 : value.ordinal();
    }

    public static int ordinalOf(int value) {
        return StringFormatter.ordinalOf(value);
    }
}
