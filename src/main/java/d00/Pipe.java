package d00;

import app.di.MessageRouter;

/**
 * Carries requests and their answers through the router, one request at a time.
 */
public final class Pipe {
    public final MessageRouter router;

    public Pipe(MessageRouter router) {
        this.router = router;
    }
}
