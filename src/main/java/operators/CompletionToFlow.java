package operators;

import org.reactivestreams.Subscriber;

/** A Completable as a Flowable without items (kind 1, toFlowable): it only completes or fails. */
public final class CompletionToFlow extends m60.f_2 {
    public final Object source;
    public final int kind;

    public CompletionToFlow(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        ((m60.a_2) source).rx().toFlowable().subscribe(subscriber);
    }
}
