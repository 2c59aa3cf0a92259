package app.util;

/** Switch indexes of enum constants. */
public final class EnumIndex {

    private EnumIndex() {
    }

    /** The constant's position in its enum, which the callers switch on. */
    public static int indexOf(Enum value) {
        return value.ordinal();
    }
}
