package singles;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * A Single subscribed only later, chosen by kind; kind 0 (delaySubscription) subscribes to the
 * source once the other source completes, and fails with the other's error.
 */
public final class DelayedSingle extends m60.t_2 {
    public final int kind;
    public final Object source;
    public final Object other;

    public DelayedSingle(int kind, Object source, Object other) {
        this.kind = kind;
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown delay kind " + kind);
        }
        Single.wrap((SingleSource<Object>) source)
                .delaySubscription(Completable.wrap((CompletableSource) other))
                .subscribe(observer);
    }
}
