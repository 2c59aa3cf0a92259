package interactors;

import data.DataRepository;
import model.PaymentStatus;
import payments.PaymentsService;

/**
 * Turns the final status of a payment made on a payment code screen into the screen's result;
 * kind tells which screen uses it (9 the Stripe payment code, 3 the Fawry code).
 */
public final class DestinationInteractor {
    public final DataRepository repository;
    public final int kind;

    public DestinationInteractor(DataRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    public PaymentsService convert(PaymentStatus status) {
        return new PaymentsService(status);
    }
}
