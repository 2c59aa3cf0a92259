package app.reactive.single;

/** A Completable made from another source; the kinds are those of a70.o_2 (8 a Maybe's value to the Completable to run). */
public final class MaybeCompletion extends m60.a_2 {
    private final m60.a_2 completable;

    public MaybeCompletion(int kind, Object source, Object function) {
        this.completable = new a70.o_2(kind, source, function);
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        completable.k(observer);
    }
}
