/*
 * Applies one operator, picked by kind, to a source Observable, and builds the RxJava chain anew
 * on every subscription; only kind 3, map, is handled.
 */
package reactive.operators;

import io.reactivex.rxjava3.core.Observable;

/** One operator on an Observable with a function argument; kind 3 is map (p60.h_2). */
public final class MappedObservable extends m60.m {
    public final m60.n_2 source;
    public final Object function;
    public final int kind;

    public MappedObservable(m60.n_2 source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        // Other kinds fail when subscribed to, not when built.
        if (kind != 3) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        Observable.wrap(source).map((p60.h_2) function).subscribe(observer);
    }
}
