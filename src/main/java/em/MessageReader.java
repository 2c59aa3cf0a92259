package em;

import app.di.MessageRouter;

/**
 * Reads the server messages a consumer waits for, through the message router it was built with.
 */
public final class MessageReader {
    public final MessageRouter router;

    public MessageReader(MessageRouter router) {
        this.router = router;
    }
}
