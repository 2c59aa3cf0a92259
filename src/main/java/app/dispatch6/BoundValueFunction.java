package app.dispatch6;

import app.dto.PaymentTypeEntry;

import java.util.Objects;

/**
 * Steps bound to one value. Kind 0 keeps only entries of the bound payment type; kind 7 runs the
 * bound completable first and then gives the value it received.
 */
public final class BoundValueFunction implements p60.i_2<Object>, p60.h_2<Object, Object> {
    public final Object bound;
    public final int kind;

    public BoundValueFunction(Object bound, int kind) {
        this.bound = bound;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (value instanceof PaymentTypeEntry && bound instanceof PaymentTypeEntry) {
            return ((PaymentTypeEntry) value).code == ((PaymentTypeEntry) bound).code;
        }
        return Objects.equals(value, bound);
    }

    @Override
    public Object apply(Object value) {
        return ((m60.a_2) bound).f(m60.t_2.f(value));
    }
}
