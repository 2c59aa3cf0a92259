package m60;

import app.payment3.q_2;
import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A Flowable: like an Observable (m) but its subscribers ask for items (Reactive Streams). b is the
 * default buffer size of the operators. The operators run on RxJava 3 (rx() and from()).
 */
public abstract class f_2 implements Publisher<Object>, reactive.Flow, reactive.Flowable {

    /** Default buffer size: the system property rx3.buffer-size, 128 when unset, at least 1. */
    public static final int b = Math.max(1, Integer.getInteger("rx3.buffer-size", 128));

    /** Emits to the given subscriber; called once per subscription. */
    protected abstract void subscribeActual(Subscriber<? super Object> subscriber);

    @Override
    public final void subscribe(Subscriber<? super Object> subscriber) {
        java.util.Objects.requireNonNull(subscriber, "subscriber is null");
        try {
            subscribeActual(subscriber);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            app.payment3.da_2.a(t);
            q_2.g(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(t);
            throw npe;
        }
    }

    /** This source as an RxJava Flowable. */
    public final Flowable<Object> rx() {
        return Flowable.fromPublisher(this);
    }

    /** An RxJava (or any Reactive Streams) source as one of these, passed through the assembly hook. */
    public static f_2 from(Publisher<?> source) {
        if (source instanceof f_2) {
            return (f_2) source;
        }
        return q_2.c(new FromRx(source));
    }

    private static final class FromRx extends f_2 {
        private final Publisher<?> source;

        FromRx(Publisher<?> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Subscriber<? super Object> subscriber) {
            ((Publisher<Object>) source).subscribe(subscriber);
        }
    }

    /** Subscribes an Observable's observer, taking every item as it comes. */
    public final void subscribe(o_2<? super Object> observer) {
        rx().toObservable().subscribe(observer);
    }
}
