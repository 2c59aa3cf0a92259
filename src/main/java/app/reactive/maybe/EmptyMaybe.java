package app.reactive.maybe;

/** The Maybe that completes at once without a value (x60.m) under the name some callers give it. */
public final class EmptyMaybe extends m60.h_2 {
    public static final EmptyMaybe INSTANCE = new EmptyMaybe();

    private EmptyMaybe() {
    }

    @Override
    public void q(m60.j_2 observer) {
        x60.m.a.p(observer);
    }
}
