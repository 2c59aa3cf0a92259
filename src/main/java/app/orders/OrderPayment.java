package app.orders;

import app.model.Destination;
import app.model.PaymentDetails;
import app.payment.PaymentOption;

/**
 * How one order is paid: the order's key, the chosen payment option and its details (null when
 * there are none).
 */
public final class OrderPayment {

    public final Destination key;
    public final PaymentOption option;
    public final PaymentDetails details;

    public OrderPayment(Destination key, PaymentOption option, PaymentDetails details) {
        this.key = key;
        this.option = option;
        this.details = details;
    }
}
