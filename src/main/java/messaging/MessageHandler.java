package messaging;

import protocol.Message;

/** Receives the messages that arrive on the established connection's session. */
public interface MessageHandler {

    void onMessage(Message message);
}
