package usecases;

import repositories.PaymentRepository;

/**
 * Follows the status of a payment through the payment repository's updates.
 */
public final class PaymentStatusUseCase {
    public final PaymentRepository repository;

    public PaymentStatusUseCase(PaymentRepository repository) {
        this.repository = repository;
    }
}
