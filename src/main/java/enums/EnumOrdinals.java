package enums;

/**
 * The ordinal a switch over an enum dispatches on: the constant's ordinal, or -1 for null.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(Enum<?> value) {
        return value == null ? -1 : value.ordinal();
    }
}
