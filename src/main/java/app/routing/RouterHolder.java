package app.routing;

import app.di.MessageRouter;

/**
 * Holds the message router a service sends its requests through.
 */
public final class RouterHolder {

    public final MessageRouter router;

    public RouterHolder(MessageRouter router) {
        this.router = router;
    }
}
