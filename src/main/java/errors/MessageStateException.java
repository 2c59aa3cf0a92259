/*
 * An IllegalStateException whose message is built on demand from a MessageContext rather than
 * stored as a string. Every constructor first adds the ILLEGAL_STATE template, and the other two
 * then add one more message, plain or with a subject index. getMessage and getLocalizedMessage
 * return the same built text.
 */
package errors;

import androidx.annotation.NonNull;

import messages.MessageContext;
import messages.MessageTemplate;

/**
 * Runtime exception with message
 */
public final class MessageStateException extends IllegalStateException {
    public final MessageContext formatter = new MessageContext();

    public MessageStateException() {
        super();
        this.formatter.addMessage(MessageTemplate.ILLEGAL_STATE);
    }

    public MessageStateException(MessageTemplate template, Object... args) {
        this();
        this.formatter.addMessage(template, args);
    }

    public MessageStateException(MessageTemplate template, Integer subjectIndex, Object... args) {
        this();
        this.formatter.addIndexedMessage(template, subjectIndex, args);
    }

    @NonNull
    @Override
    public final String getMessage() {
        return formatter.buildMessage();
    }

    @NonNull
    @Override
    public final String getLocalizedMessage() {
        return formatter.buildMessage();
    }
}
