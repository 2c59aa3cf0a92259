package events;

import app.di.MessageRouter;

/**
 * Sends the app's events to the server through the message router it was built with.
 */
public final class EventEmitter {
    public final MessageRouter router;

    public EventEmitter(MessageRouter router) {
        this.router = router;
    }
}
