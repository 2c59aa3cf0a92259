package parsing;

/**
 * Reads flags sent as text (remote config values).
 */
public final class Booleans {
    private Booleans() {
    }

    /** "true" or "false" (any case, surrounding spaces ignored); anything else, or null, gives fallback. */
    public static boolean parse(String value, boolean fallback) {
        if (value == null) {
            return fallback;
        }
        String text = value.trim();
        if (text.equalsIgnoreCase("true")) {
            return true;
        }
        if (text.equalsIgnoreCase("false")) {
            return false;
        }
        return fallback;
    }
}
