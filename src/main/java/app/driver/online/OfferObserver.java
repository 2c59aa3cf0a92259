package app.driver.online;

import app.di.MessageRouter;
import app.inject.OrderSubscriber;
import app.money.ServerClock;

/**
 * Watches the offers the server sends to the driver: either through the order subscriber, with
 * the server clock to time them, or straight from the message router.
 */
public final class OfferObserver {
    public final int kind;
    public final OrderSubscriber subscriber;
    public final ServerClock clock;
    public final boolean active;
    public final MessageRouter router;

    public OfferObserver(int kind, OrderSubscriber subscriber, ServerClock clock, boolean active) {
        this.kind = kind;
        this.subscriber = subscriber;
        this.clock = clock;
        this.active = active;
        this.router = null;
    }

    public OfferObserver(MessageRouter router) {
        this.kind = 0;
        this.subscriber = null;
        this.clock = null;
        this.active = false;
        this.router = router;
    }
}
