package app.base;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry(int) pairs the i-th Details type it adds with its i-th put (2010 is WrappedMessage).
 */
public final class AccountFactories implements Supplier<Message> {
    public final int kind;

    public AccountFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        switch (kind) {
            case 0:
                return new AccountDetails();
            default:
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}
