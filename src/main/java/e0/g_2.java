package e0;

import app.booking.Validator;

/**
 * One step of loading an account's payment methods, fixed by kind; the repository and the value
 * it was made for (a group or the response) are kept for it. Kind 3 turns one item of a
 * PaymentMethodGroup into a Maybe of it; kind 5 turns the type-keyed map into a Single of the built
 * result.
 */
public final class g_2 implements p60.h_2 {
    public final int kind;
    public final Validator repository;
    public final Object source;

    public g_2(int kind, Validator repository, Object source) {
        this.kind = kind;
        this.repository = repository;
        this.source = source;
    }

    @Override
    public Object apply_2(Object value) {
        switch (this.kind) {
            case 3:
                // guess: every item of the group is kept; a null item gives an empty Maybe.
                return m60.h_2.m(value);
            case 5:
                // guess: the map by type is itself the built result.
                return m60.t_2.f(value);
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
