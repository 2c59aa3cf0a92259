package di;

import model.NotifyPaymentRequest;

/**
 * The payment part of the driver API; the app gives it the service when it builds its graph.
 */
public final class PaymentApi {
    /** Tells the server how a trip was paid; completes once the server took it. */
    public interface Service {
        m60.a_2 notifyPayment(NotifyPaymentRequest request);

        /** Sets the total the driver confirmed for the order; completes once the server took it. */
        m60.a_2 confirmTotal(model.ConfirmTotalRequest request);

        /** Reports that the order's payment failed; completes once the server took it. */
        m60.a_2 reportPaymentFailure(model.PaymentFailureRequest request);
    }

    public final Service service;

    public PaymentApi(Service service) {
        this.service = service;
    }
}
