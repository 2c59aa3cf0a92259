package wc;

import app.payment4.PaymentRepository;

/**
 * Gives the request headers of the payment calls, over the payment repository.
 */
public final class HeaderProvider {
    public final PaymentRepository repository;

    public HeaderProvider(PaymentRepository repository) {
        this.repository = repository;
    }
}
