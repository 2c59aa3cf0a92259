package em;

import app.di.MessageRouter;

/**
 * Adapts the server's answers for a request mapper: it reaches them through the message router it
 * was built with.
 */
public final class MessageAdapter {
    public final MessageRouter router;

    public MessageAdapter(MessageRouter router) {
        this.router = router;
    }
}
