package app.order3;

import app.api.PaymentDetails;
import app.orders.Order;
import app.payment.events.PaymentEvent;
import app.payment.status.PaymentStatusInfo;

/**
 * What the trip payment screen does with its payment streams; kind tells which. 0: a payment
 * update came; 2: a repayment went through. Both show the order's payment state again. 1: a
 * repayment starts; the screen is busy (queueStatus 1) until it ends.
 */
public final class PaymentConsumer implements p60.f_2 {
    public final PaymentScreenPresenter presenter;
    public final int kind;

    public PaymentConsumer(PaymentScreenPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                presenter.queueStatus = 1;
                return;
            default:
                // guess: an update or a repayment shows the order's payment state as it is now.
                Order order = presenter.order;
                PaymentDetails details = order.info.paymentDetails();
                presenter.postValue(PaymentEvent.SHOW_PAYMENT_STATUS, new PaymentStatusInfo(
                        com.google.android.gms.internal.mlkit_vision_face_bundled.e1_2.a(order),
                        order.totalPrice(), order.status(), order.paidPrice(),
                        details == null ? null : details.description));
        }
    }
}
