package app.reactive.single;

/** One side effect on a Single; the kinds are those of a70.k_2 (0 doOnError). */
public final class SingleErrorPeek extends m60.t_2 {
    private final m60.t_2 single;

    public SingleErrorPeek(Object source, Object callback, int kind) {
        this.single = new a70.k_2((m60.t_2) source, callback, kind);
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        single.l(observer);
    }
}
