package payments;

/** Pays a top-up through a provider's repository, in a flow of its own (the provider's app or page). */
public final class PaymentFlowUseCase {
    public final Object repository;

    public PaymentFlowUseCase(Object repository) {
        this.repository = repository;
    }
}
