/*
 * Pairs two values, and equality and hashing depend on both parts.
 */
package app.money;

import java.util.Objects;

/** Two values kept together; equal when both parts are equal. */
public class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // Only the two parts are compared, so a subclass such as ItemHolder is equal to a plain
        // Pair with the same parts.
        return this == other || other instanceof Pair pair
                && Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
