package app.reflect.types;

import java.util.Objects;

/**
 * Compares types.
 */
public final class TypeMatcher {
    private TypeMatcher() {
    }

    /** True when both name the same type. */
    public static boolean matches(Object type, Object other) {
        return Objects.equals(type, other);
    }
}
