package delegates;

import app.di.MessageRouter;

/**
 * Lets code that handles requests by index send them through the message router.
 */
public final class RouterAdapter {
    public final MessageRouter router;

    public RouterAdapter(MessageRouter router) {
        this.router = router;
    }
}
