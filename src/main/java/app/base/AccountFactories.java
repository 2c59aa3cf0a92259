package app.base;

import java.util.function.Supplier;
import protocol.Message;

/** HandlerRegistry's base message factories, merged: each kind makes the message registered at its key. */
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
