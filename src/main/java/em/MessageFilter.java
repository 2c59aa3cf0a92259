package em;

import app.di.MessageRouter;

/**
 * Picks the server messages a consumer wants, reaching them through the message router it was built
 * with.
 */
public final class MessageFilter {
    public final MessageRouter router;

    public MessageFilter(MessageRouter router) {
        this.router = router;
    }
}
