package app.action;

import java.util.concurrent.Callable;

/**
 * A Completable that makes a call on each subscription and then completes (kind 2,
 * fromCallable): the given Callable is called and its result dropped; an error it throws fails it.
 */
public final class CallableAction extends m60.a_2 {
    public final Callable<?> callable;
    public final int kind;

    public CallableAction(Callable<?> callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown callable kind " + kind);
        }
        io.reactivex.rxjava3.core.Completable.fromCallable(callable).subscribe(observer);
    }
}
