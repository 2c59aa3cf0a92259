package text;

/**
 * Helpers for building the text form of value records.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Starts a record's text: the simple class name followed by the opening mark, as in "Car[". */
    public static void appendHeader(Class<?> type, StringBuilder out, String open) {
        out.append(type.getSimpleName()).append(open);
    }
}
