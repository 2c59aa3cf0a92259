package em;

import app.di.MessageRouter;

/**
 * Writes the payment messages of a session to the server through the message router it was built
 * with.
 */
public final class MessageWriter {
    public final MessageRouter router;

    public MessageWriter(MessageRouter router) {
        this.router = router;
    }
}
