package e;

import app.money.Pair;

/**
 * One function whose behaviour is fixed by kind. Kind 29 reads the map of a Pair(type, map), the
 * value side of the type-keyed map that PaymentMethodLoader collects.
 */
public final class o_2 implements p60.h_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        switch (this.kind) {
            case 29:
                return (java.util.Map) ((Pair) value).second;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
