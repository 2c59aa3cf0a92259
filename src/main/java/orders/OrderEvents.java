package orders;

import api.OrderEvent;
import app.di.MessageRouter;

/**
 * The order events of the chat: the OrderEvent messages the server pushes (picked from the
 * router's push stream, in order of arrival) and the router the chat's requests go out through.
 */
public final class OrderEvents {
    public final MessageRouter router;
    /** The server's OrderEvent pushes. */
    public final m60.m stream;

    public OrderEvents(MessageRouter router) {
        this.router = router;
        this.stream = m60.m.from(router.messageSink.singleSource.rx().ofType(OrderEvent.class));
    }
}
