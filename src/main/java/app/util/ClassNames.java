package app.util;

/** Class-name helpers for log messages. */
public final class ClassNames {

    private ClassNames() {
    }

    /** The simple name of the object's class, or "null". */
    public static String simpleName(Object value) {
        return value == null ? "null" : value.getClass().getSimpleName();
    }
}
