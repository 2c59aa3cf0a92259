package app.conversation;

import app.dispatch2.AttributeWrapper;

/**
 * A conversation record, filed in a ConversationIndex under the destination of its route
 * attributes.
 */
public final class ConversationEntry extends AttributeWrapper {
    public ConversationEntry(Object attributes) {
        super(attributes);
    }
}
