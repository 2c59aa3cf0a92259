package d00;

import app.di.MessageRouter;

/**
 * Sends the driver's messages that expect no answer through the router.
 */
public final class Sink {
    public final MessageRouter router;

    public Sink(MessageRouter router) {
        this.router = router;
    }
}
