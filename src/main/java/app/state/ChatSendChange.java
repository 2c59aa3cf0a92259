package app.state;

import app.bus.TypedEvent;

/**
 * A change of the chat send screen state: the field and its new value, which may be null.
 */
public final class ChatSendChange extends TypedEvent {

    public ChatSendChange(ChatSendField field, Object value) {
        super(field, value);
    }
}
