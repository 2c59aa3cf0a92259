package app.text;

/** StringBuilder helpers. */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /** Appends every part to the builder, in order, and returns the whole text. */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
