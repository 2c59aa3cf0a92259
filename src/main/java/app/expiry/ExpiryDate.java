/*
 * Carries two values as a pair with final fields and equality by content, so pairs can be compared
 * or used as map or set keys; either part may be null.
 */
package app.expiry;

import java.util.Objects;

/**
 * Two values carried together; equal when both parts are equal.
 */
public final class ExpiryDate {

    public final Object first;
    public final Object second;

    public ExpiryDate(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpiryDate)) {
            return false;
        }
        ExpiryDate pair = (ExpiryDate) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null part, so (null, null) hashes to 0 and still equals
        // every other (null, null) pair.
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
