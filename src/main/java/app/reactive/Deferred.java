package app.reactive;

/**
 * A result that may or may not come later (a Maybe, m60.h_2) under the name some callers give it.
 */
public interface Deferred {

    /** This, or other's result when this has none. */
    default Deferred otherwise(Deferred other) {
        return ((m60.h_2) this).r((m60.h_2) other);
    }

    Deferred map(p60.h_2 mapper);
}
