package app.operators;

import io.reactivex.rxjava3.core.CompletableSource;

/**
 * Runs the Completable the function makes of each item of the source; a new item replaces the work
 * of the one before (switchMapCompletable).
 */
public final class MappedStream extends m60.a_2 {
    public final Object source;
    public final p60.h_2 function;

    public MappedStream(Object source, p60.h_2 function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        io.reactivex.rxjava3.core.Observable.wrap(m60.m.source(source))
            .switchMapCompletable(item -> (CompletableSource) function.apply(item))
            .subscribe(observer);
    }

    /** Runs the action once the work has ended or was stopped (doFinally). */
    public final m60.a_2 withCleanup(p60.a_2 cleanup) {
        return h(cleanup);
    }
}
