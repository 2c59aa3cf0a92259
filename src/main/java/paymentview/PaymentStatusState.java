package paymentview;

import app.api.OrderStatus;
import model.Payment;

/** Where the order's payment stands: its latest payment (or null) and the order's status. */
public final class PaymentStatusState {
    public final Payment payment;
    public final OrderStatus orderStatus;

    public PaymentStatusState(Payment payment, OrderStatus orderStatus) {
        this.payment = payment;
        this.orderStatus = orderStatus;
    }
}
