package app.notifications;

import java.util.function.Supplier;

import app.inbox.InboxMessage;
import app.routingbase.BaseRouter;

/**
 * A request for the page of one inbox message (the notification details); the router's launcher
 * opens it.
 */
public final class NotificationScreenFactory implements Supplier {

    public final BaseRouter router;
    public final InboxMessage message;
    public final int kind;

    public NotificationScreenFactory(BaseRouter router, InboxMessage message, int kind) {
        this.router = router;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
