package app.messaging;

import protocol.Message;

/**
 * A message the app sends through the order manager without waiting for its answer.
 */
public interface OutgoingMessage extends Message {
}
