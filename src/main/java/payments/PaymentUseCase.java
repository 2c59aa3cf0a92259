package payments;

/** Pays a top-up through a provider's repository. */
public final class PaymentUseCase {
    public final Object repository;

    public PaymentUseCase(Object repository) {
        this.repository = repository;
    }
}
