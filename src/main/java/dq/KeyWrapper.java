package dq;

import java.util.Objects;

/**
 * A config key wrapped for use as a map key: two wrappers are equal when their keys are.
 */
public final class KeyWrapper {
    public final Object key;

    public KeyWrapper(Object key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyWrapper && Objects.equals(key, ((KeyWrapper) other).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return "KeyWrapper(" + key + ")";
    }
}
