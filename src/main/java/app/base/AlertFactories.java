package app.base;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry(int) pairs the i-th Details type it adds with its i-th put (2010 is WrappedMessage).
 */
public final class AlertFactories implements Supplier<Message> {
    public final int kind;

    public AlertFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        switch (kind) {
            case 22:
                return new BalanceDetails();
            case 23:
                return new ChatDetails();
            case 24:
                return new DiscountDetails();
            case 25:
                return new CommentDetails();
            case 26:
                return new ClientDetails();
            case 27:
                return new CardDetails();
            case 28:
                return new EarningDetails();
            case 29:
                return new BannerDetails();
            default:
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}
