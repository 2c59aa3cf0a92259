package app.reactive.completion;

/** A Completable from a plain value; the kinds are those of v60.f_2 (1 fails at once with the error). */
public final class ErrorCompletion extends m60.a_2 {
    private final m60.a_2 completable;

    public ErrorCompletion(Object value, int kind) {
        this.completable = new v60.f_2(value, kind);
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        completable.k(observer);
    }
}
