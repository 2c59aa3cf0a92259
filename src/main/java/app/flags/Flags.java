package app.flags;

/**
 * Reads flags from settings values.
 */
public final class Flags {

    private Flags() {
    }

    /**
     * "true" or "false" in any case, or a Boolean; anything else, null included, gives fallback.
     */
    public static boolean parseBoolean(Object value, boolean fallback) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value != null) {
            String text = value.toString().trim();
            if (text.equalsIgnoreCase("true")) {
                return true;
            }
            if (text.equalsIgnoreCase("false")) {
                return false;
            }
        }
        return fallback;
    }
}
