package flowables;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Subscriber;

/**
 * A flowable of one known item: it gives the value and completes; a null value gives nothing.
 */
public class ScalarFlow extends m60.f_2 {
    public final Object value;

    public ScalarFlow(Object value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        (value != null ? Flowable.just(value) : Flowable.empty()).subscribe(subscriber);
    }
}
