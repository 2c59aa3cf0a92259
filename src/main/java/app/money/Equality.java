package app.money;

import java.util.Objects;

/** Null-safe equality for values shown in list rows. */
public final class Equality {

    private Equality() {
    }

    /** True when both are null or equal. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
