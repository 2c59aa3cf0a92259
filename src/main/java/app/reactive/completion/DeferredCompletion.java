package app.reactive.completion;

/** A Completable built anew for each subscriber; the kinds are those of v60.g_2 (0 defer). */
public final class DeferredCompletion extends m60.a_2 {
    private final m60.a_2 completable;

    public DeferredCompletion(Object supplier, int kind) {
        this.completable = new v60.g_2(supplier, kind);
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        completable.k(observer);
    }
}
