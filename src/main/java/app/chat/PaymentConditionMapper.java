/*
 * Gates a session-status lookup on a Boolean. False yields an empty Maybe, while true fetches the
 * session status for the payment intent's order and maps it with a PaymentOrderMapper that carries
 * the given method. Type 0 uses mapper type 6 and any other type uses mapper type 5; neither of
 * those stores the order id.
 */
package app.chat;

import model.PaymentMethod;
import app.functions.ItemFunction;
import app.model.Destination;
import payment.OrderSnapshot;
import app.reactive.Maybe;
import reactive.EmptyMaybe;
import app.payment3.Rx;

public final class PaymentConditionMapper implements ItemFunction {
    public final int type;
    public final WalletTopUpPresenter presenter;
    public final OrderSnapshot paymentIntent;
    public final PaymentMethod method;

    public PaymentConditionMapper(WalletTopUpPresenter presenter, OrderSnapshot paymentIntent, PaymentMethod method, int type) {
        this.type = type;
        this.presenter = presenter;
        this.paymentIntent = paymentIntent;
        this.method = method;
    }

    @Override
    public final Object apply(Object o) {
        int type = this.type;
        Boolean bool = (Boolean) o;
        switch (type) {
            case 0:
                // A false input completes empty, so no session lookup is made.
                if (!bool.booleanValue()) {
                    return Rx.onMaybe(EmptyMaybe.INSTANCE);
                }
                Destination orderId = this.paymentIntent.order;
                WalletTopUpPresenter wallet = this.presenter;
                Maybe status = wallet.fetchSessionStatus(orderId);
                PaymentOrderMapper orderMapper = new PaymentOrderMapper(wallet, this.method, 6);
                status.getClass();
                // The cast to m60.h_2 throws ClassCastException if fetchSessionStatus returns a
                // Maybe of any other class.
                return Rx.onMaybe(new x60.p_2((m60.h_2) status, orderMapper, 0));
            default:
                if (!bool.booleanValue()) {
                    return Rx.onMaybe(EmptyMaybe.INSTANCE);
                }
                Destination orderId2 = this.paymentIntent.order;
                WalletTopUpPresenter wallet2 = this.presenter;
                Maybe status2 = wallet2.fetchSessionStatus(orderId2);
                PaymentOrderMapper orderMapper2 = new PaymentOrderMapper(wallet2, this.method, 5);
                status2.getClass();
                return Rx.onMaybe(new x60.p_2((m60.h_2) status2, orderMapper2, 0));
        }
    }
}
