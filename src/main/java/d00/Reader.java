package d00;

import app.di.MessageRouter;

/**
 * Reads the answers the router receives for the requests sent through it.
 */
public final class Reader {
    public final MessageRouter router;

    public Reader(MessageRouter router) {
        this.router = router;
    }
}
