package flowables;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * retryWhen: the handler gets the errors as a Flowable and returns the Publisher whose items say
 * when to subscribe to the source again; its end or error ends this flow.
 */
public final class FlowableRetry extends m60.f_2 {
    public final Publisher<?> source;
    public final p60.h_2 handler;

    public FlowableRetry(Publisher<?> source, p60.h_2 handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        m60.f_2.from(source).rx()
                .retryWhen(errors -> (Publisher<?>) handler.apply(m60.f_2.from(errors)))
                .subscribe(subscriber);
    }
}
