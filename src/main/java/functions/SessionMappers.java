package functions;

import java.util.Optional;

/**
 * Steps on the session's stream of Optionals, chosen by kind: kind 17 keeps a present value, kind
 * 18 takes the value out of it.
 */
public final class SessionMappers implements p60.i_2<Object>, p60.h_2<Object, Object> {
    public final int kind;

    public SessionMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 17) {
            return ((Optional) value).isPresent();
        }
        throw new IllegalStateException("Kind " + kind + " is no test");
    }

    @Override
    public Object apply_2(Object value) {
        if (kind == 18) {
            return ((Optional) value).get();
        }
        throw new IllegalStateException("Kind " + kind + " is no mapping");
    }
}
