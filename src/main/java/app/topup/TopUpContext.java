package app.topup;

/** Where a top-up starts from: the payment details the available methods are loaded for. */
public final class TopUpContext {
    public final Object details;

    public TopUpContext(Object details) {
        this.details = details;
    }
}
