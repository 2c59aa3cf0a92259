package selectors;

import java.util.function.Function;
import java.util.function.Predicate;

import app.checks.Restriction;

/**
 * The restrictions screen's views of a restriction: kind 24 its row (the restriction's label),
 * kind 25 tests whether it keeps the driver from skipping the screen.
 */
public final class RestrictionSelector implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public RestrictionSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object restriction) {
        if (kind == 24) {
            return ((Restriction) restriction).label();
        }
        throw new IllegalStateException("Unknown restriction selector kind " + kind);
    }

    @Override
    public boolean test(Object restriction) {
        if (kind == 25) {
            // guess: a restriction whose screen the driver has not opened yet.
            return !((Restriction) restriction).enabled();
        }
        throw new IllegalStateException("Unknown restriction test kind " + kind);
    }
}
