package orders;

import api.OrderEvent;
import app.di.MessageRouter;

/**
 * The order events of the chat: the OrderEvent messages the server pushes (picked from the
 * router's push stream, in order of arrival, on the main thread) and the router the chat's requests go out through.
 */
public final class OrderEvents {
    public final MessageRouter router;
    /** The server's OrderEvent pushes (a subject: OrderSubscriber reads it as an EventStream). */
    public final m70.h_2 stream = new m70.h_2();

    public OrderEvents(MessageRouter router) {
        this.router = router;
        // Taken on the main thread, where the chat page and its state are.
        router.messageSink.singleSource.rx().ofType(OrderEvent.class).observeOn(app.delegate.TaskRunners.main.rx()).subscribe(stream::onNext);
    }
}
