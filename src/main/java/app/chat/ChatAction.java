package app.chat;

import app.actions.Action;

/**
 * An action for the chat view; type is a ChatEvent.
 */
public final class ChatAction extends Action {
    public ChatAction(Enum type, Object payload) {
        super(type, payload);
    }
}
