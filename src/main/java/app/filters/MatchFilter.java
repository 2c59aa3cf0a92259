package app.filters;

import java.util.Objects;
import java.util.function.Predicate;

import app.model.Destination;
import app.payment.MethodInfo;

/**
 * Keeps the payment methods of one destination; kind tells the call site.
 */
public final class MatchFilter implements Predicate<Object> {

    public final Destination key;
    public final int kind;

    public MatchFilter(Destination key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        return Objects.equals(((MethodInfo) item).destination, key);
    }
}
