package a70;

import org.reactivestreams.Subscriber;

/** A Flowable of the one value of a Single (kind 0, toFlowable). */
public final class c0_2 extends m60.f_2 {
    public final m60.t_2 source;
    public final int kind;

    public c0_2(m60.t_2 source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        source.rx().toFlowable().subscribe(subscriber);
    }
}
