package app.payment.status;

import app.api.OrderStatus;
import app.model.Money;

/**
 * The payment state of an order as the payment screen shows it: the status code, the order's
 * total, its status, what is paid so far and the payment's description (each may be null).
 */
public final class PaymentStatusInfo {
    public final int statusCode;
    public final Money total;
    public final OrderStatus status;
    public final Money paid;
    public final String description;

    public PaymentStatusInfo(int statusCode, Money total, OrderStatus status, Money paid, String description) {
        this.statusCode = statusCode;
        this.total = total;
        this.status = status;
        this.paid = paid;
        this.description = description;
    }
}
