package w60;

import org.reactivestreams.Subscriber;

/**
 * One operator on a Flowable with one function; kind picks it: 1 repeatWhen (the function gets
 * the completions as a Flowable and returns the Publisher that says when to subscribe again),
 * 2 takeUntil (items go on until, and including, the first that passes the predicate).
 */
public final class l extends m60.f_2 {
    public final m60.f_2 source;
    public final Object function;
    public final int kind;

    public l(m60.f_2 source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        switch (kind) {
            case 1: {
                p60.h_2 handler = (p60.h_2) function;
                source.rx()
                        .repeatWhen(completions -> (org.reactivestreams.Publisher<?>) handler.apply(m60.f_2.from(completions)))
                        .subscribe(subscriber);
                break;
            }
            case 2:
                source.rx().takeUntil((p60.i_2) function).subscribe(subscriber);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }
}
