package payments;

import model.PaymentStatus;

/**
 * What a payment code screen closes with: the final status the payment reached while it was open.
 */
public final class PaymentsService {
    public final PaymentStatus status;

    public PaymentsService(PaymentStatus status) {
        this.status = status;
    }
}
