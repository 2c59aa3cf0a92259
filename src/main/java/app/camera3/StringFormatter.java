package app.camera3;

/**
 * Small text helpers: the parts are joined in order with String.valueOf, so null reads as "null".
 * ordinalOf undoes the int form of an enum, where 0 stands for null and every constant is stored
 * as its ordinal plus one.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder start(Object... parts) {
        return builderOf(parts);
    }

    public static StringBuilder startBuilder(Object... parts) {
        return builderOf(parts);
    }

    public static String concat(Object... parts) {
        return builderOf(parts).toString();
    }

    public static String format(Object... parts) {
        return builderOf(parts).toString();
    }

    public static String join(Object... parts) {
        return builderOf(parts).toString();
    }

    /** For example 1 gives 0 and 3 gives 2; 0 (null) throws NullPointerException. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw new NullPointerException("enum value is null");
        }
        return value - 1;
    }

    public static int ordinal(int value) {
        return ordinalOf(value);
    }
}
