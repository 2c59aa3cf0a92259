package app.dispatch6;

import app.di.MessageRouter;

/**
 * Payment data kept for one session: what is written goes out through writer, turned to and from
 * wire form by converter. The router-only form reads and writes through the message router.
 */
public final class PaymentCache {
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
