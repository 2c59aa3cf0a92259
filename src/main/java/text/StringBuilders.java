package text;

/**
 * StringBuilder steps shared by several callers.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the separator and then the value to the builder and returns the whole text. */
    public static String appendAndBuild(int value, String separator, StringBuilder builder) {
        return builder.append(separator).append(value).toString();
    }
}
