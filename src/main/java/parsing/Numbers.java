package parsing;

/**
 * Reads numbers from stored text.
 */
public final class Numbers {
    private Numbers() {
    }

    /** The text as a long, or fallback where it is null or not a number. */
    public static long parseLong(String text, long fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
