package app.reactive.single;

/** A Maybe from a Single; the kinds are those of a70.s_2 (0 flatMapMaybe). */
public final class SingleToMaybe extends m60.h_2 {
    private final m60.h_2 maybe;

    public SingleToMaybe(Object source, Object function, int kind) {
        this.maybe = new a70.s_2((m60.t_2) source, function, kind);
    }

    @Override
    public void q(m60.j_2 observer) {
        maybe.p(observer);
    }
}
