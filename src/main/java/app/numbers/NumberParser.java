package app.numbers;

/** Reads numbers from config text. */
public final class NumberParser {

    private NumberParser() {
    }

    /** The text as a long, or null when it is null or not a whole number. */
    public static Long toLongOrNull(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
