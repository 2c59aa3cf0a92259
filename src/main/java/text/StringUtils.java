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

    /** Whether the text is null or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    /** The text without leading and trailing whitespace; null for null or blank text. */
    public static String trimToNull(String text) {
        String trimmed = text == null ? null : text.trim();
        return trimmed == null || trimmed.isEmpty() ? null : trimmed;
    }
}
