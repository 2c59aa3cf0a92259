package wrappers;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import m60.a_2;
import m60.c_2;

/**
 * A Completable built on another one, chosen by kind. Kind 5 retries: after each failure of
 * source, handler maps the stream of failures to a stream of retries, and source is subscribed
 * again on each retry (RxJava's retryWhen).
 */
public final class CallableWrapper extends a_2 {
    public final int kind;
    public final Object source;
    public final Object handler;

    public CallableWrapper(int kind, Object source, Object handler) {
        this.kind = kind;
        this.source = source;
        this.handler = handler;
    }

    @Override
    protected void subscribeActual(c_2 observer) {
        if (kind != 5) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        p60.h_2 retries = (p60.h_2) handler;
        Completable.wrap((CompletableSource) source)
                .retryWhen(failures -> ((m60.m) retries.apply(m60.m.from(failures.toObservable())))
                        .rx()
                        .toFlowable(BackpressureStrategy.LATEST))
                .subscribe(observer);
    }
}
