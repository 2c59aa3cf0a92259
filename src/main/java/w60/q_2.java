/*
 * Subscribes each subscriber to the Publisher the mapper builds from the stored value. If the
 * mapper throws or returns null, the error goes to app.payment3.da_2.a and reaches the subscriber
 * as an error Flowable.
 */
package w60;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** flatMap of a single known value: the function turns it into the Publisher that is followed. */
public final class q_2 extends m60.f_2 {
    public final Object value;
    public final p60.h_2 mapper;

    public q_2(Object value, p60.h_2 mapper) {
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        Publisher<Object> next;
        try {
            next = java.util.Objects.requireNonNull((Publisher<Object>) mapper.apply(value), "The mapper returned a null Publisher");
        } catch (Throwable e) {
            app.payment3.da_2.a(e);
            io.reactivex.rxjava3.core.Flowable.error(e).subscribe(subscriber);
            return;
        }
        // Kept outside the try, so a throw from subscribe is not caught and sent to the subscriber
        // again as an error.
        next.subscribe(subscriber);
    }
}
