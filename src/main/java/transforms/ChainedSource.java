package transforms;

/**
 * An Observable chained onto another through a function that makes an inner source of each
 * value; kind picks the operator: 1 switchMap (only the newest inner source is followed).
 */
public final class ChainedSource extends m60.m {
    public final m60.n_2 source;
    public final p60.h_2 function;
    public final int kind;

    public ChainedSource(m60.n_2 source, p60.h_2 function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        io.reactivex.rxjava3.core.Observable.wrap(source)
                .switchMap(v -> (io.reactivex.rxjava3.core.ObservableSource<Object>) function.apply(v))
                .subscribe(observer);
    }
}
