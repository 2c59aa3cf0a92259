package a70;

import io.reactivex.rxjava3.core.Observable;

/**
 * An Observable of one item from a call made on each subscription (kind 3, fromCallable): the
 * source is a Callable or Supplier, called when subscribed.
 */
public final class e0_2 extends m60.m {
    public final Object source;
    public final int kind;

    public e0_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        if (kind != 3) {
            throw new IllegalStateException("Unknown source kind " + kind);
        }
        Observable.fromCallable(() -> Calls.call(source)).subscribe(observer);
    }
}
