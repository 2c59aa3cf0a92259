package app.protocol;

import protocol.Message;

/**
 * A message the server sent to the session.
 */
public final class IncomingMessage {

    public final Message message;

    public IncomingMessage(Message message) {
        this.message = message;
    }
}
