package util;

/** Helpers for strings. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The parts one after the other; a null part reads "null". */
    public static String concat(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
