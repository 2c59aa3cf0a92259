package app.dispatch6;

import app.di.MessageRouter;

/**
 * Payment data kept for one session: what is written goes out through writer, turned to and from
 * wire form by converter. The router-only form reads and writes through the message router. It
 * is the store of saved payment methods the payment flow loads them from.
 */
public final class PaymentCache extends MethodStore {
    public final Object writer;
    public final Object converter;
    public final MessageRouter router;

    public PaymentCache(Object writer, Object converter) {
        this.writer = writer;
        this.converter = converter;
        this.router = null;
    }

    public PaymentCache(MessageRouter router) {
        this.writer = null;
        this.converter = null;
        this.router = router;
    }
}
