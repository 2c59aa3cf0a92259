/*
 * Applies distinctUntilChanged to the wrapped source when kind is 2, the only kind it handles.
 */
package z60;

/** One operator on an Observable without arguments; kind 2 is distinctUntilChanged. */
public final class o0_2 extends m60.m {
    public final m60.n_2 source;
    public final int kind;

    public o0_2(m60.n_2 source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        // Any other kind fails at subscription time, not at construction.
        if (kind != 2) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        io.reactivex.rxjava3.core.Observable.wrap(source).distinctUntilChanged().subscribe(observer);
    }
}
