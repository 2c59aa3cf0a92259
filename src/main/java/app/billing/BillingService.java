package app.billing;

/**
 * The driver's trip payments as the payment screen follows them: the repository the repayments go
 * through (a PaymentRepository) and the stream of payment updates, which whoever learns of a
 * change posts to.
 */
public final class BillingService {
    public final Object repository;
    public final m70.h_2<Object> updates = new m70.h_2<>();

    public BillingService(Object repository) {
        this.repository = repository;
    }

    /** The payment updates as they come. */
    public m60.m paymentUpdates() {
        return updates;
    }
}
