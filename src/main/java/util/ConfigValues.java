package util;

/** Reads remote-config values as typed settings. */
public final class ConfigValues {
    private ConfigValues() {
    }

    /**
     * "true" or "false" (any case) as a boolean; a missing or unreadable value gives
     * defaultValue.
     */
    public static boolean toBoolean(Object value, boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value == null) {
            return defaultValue;
        }
        String text = value.toString().trim();
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        return defaultValue;
    }
}
