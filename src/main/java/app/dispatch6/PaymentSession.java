package app.dispatch6;

/**
 * One payment session: its own cache, the queue of pending payment requests, the writer of the
 * session's results and the converter of wire data.
 */
public final class PaymentSession {
    public final PaymentCache cache;
    public final Object queue;
    public final Object writer;
    public final Object converter;

    public PaymentSession(PaymentCache cache, Object queue, Object writer, Object converter) {
        this.cache = cache;
        this.queue = queue;
        this.writer = writer;
        this.converter = converter;
    }
}
