package fn;

/** Reads loosely typed setting values: numbers and booleans may also come as strings. */
public final class a_2 {
    private a_2() {
    }

    /** The value as a boolean ("true"/"false" strings too), or fallback when it is neither. */
    public static Boolean c(Object value, Boolean fallback) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.equalsIgnoreCase("true")) {
                return Boolean.TRUE;
            }
            if (text.equalsIgnoreCase("false")) {
                return Boolean.FALSE;
            }
        }
        return fallback;
    }

    /** The value as an int, or null when it is missing or not a whole number. */
    public static Integer e(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
