package status;

import app.api.OrderStatus;
import java.util.List;

/**
 * What an order's status line is made of: the code of its latest payment's status (-1 with no
 * payment), its payments, its status and its estimate.
 */
public final class OrderSummary {
    public final int paymentStatus;
    public final List payments;
    public final OrderStatus status;
    public final Object estimate;
    public final Object reason;

    public OrderSummary(int paymentStatus, List payments, OrderStatus status, Object estimate, Object reason) {
        this.paymentStatus = paymentStatus;
        this.payments = payments;
        this.status = status;
        this.estimate = estimate;
        this.reason = reason;
    }
}
