package r60;

/**
 * Shared functions of the reactive code: a the identity, b and c actions that do nothing, d a
 * consumer that ignores its value, e and f the error consumers for errors nobody handles (e marks
 * them as a missing onError), g the predicate that is always true. a(value, name) checks a
 * positive size argument.
 */
public final class f_2 {
    public static final p60.h_2 a = new p60.h_2() {
        @Override
        public Object apply(Object v) {
            return v;
        }
    };
    public static final p60.a_2 b = () -> { };
    public static final c_2 c = new c_2();
    public static final p60.f_2 d = v -> { };
    public static final p60.f_2 e = error -> app.payment3.q_2.g(
            new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException((Throwable) error));
    public static final p60.f_2 f = error -> app.payment3.q_2.g((Throwable) error);
    public static final p60.i_2 g = v -> true;

    private f_2() {
    }

    /** value when it is positive, else an IllegalArgumentException naming it. */
    public static int a(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
