package app.rx.ops;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A Completable that follows a Single; kind 2: the Single's value goes to the handler, then it
 * completes (an error of the Single ends it with that error).
 */
public final class ChainedResult extends m60.a_2 {
    public final Object source;
    public final Object handler;
    public final int kind;

    public ChainedResult(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        ((m60.t_2) source).rx().doOnSuccess((Consumer) handler).ignoreElement().subscribe(observer);
    }
}
