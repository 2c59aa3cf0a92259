/*
 * Maps an OrderSnapshot through the presenter's onPaymentResult with the stored payment method.
 * Only type 0 does more: it first saves the order id string under PAYMENT_ORDER_ID in the state
 * holder's key-value store. Types 1 through 6 and any other value all behave the same.
 */
package app.chat;

import model.PaymentMethod;
import app.functions.ItemFunction;
import payment.OrderSnapshot;
import data.KeyValueStore;

public final class PaymentOrderMapper implements ItemFunction {
    public final int type;
    public final WalletTopUpPresenter presenter;
    public final PaymentMethod method;

    public PaymentOrderMapper(WalletTopUpPresenter presenter, PaymentMethod method, int type) {
        this.type = type;
        this.presenter = presenter;
        this.method = method;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0:
                OrderSnapshot orderItem = (OrderSnapshot) o;
                WalletTopUpPresenter presenter = this.presenter;
                ((KeyValueStore) presenter.stateHolder.store).putString("PAYMENT_ORDER_ID", orderItem.order.toString());
                return presenter.onPaymentResult(orderItem, this.method);
            case 1:
                return this.presenter.onPaymentResult((OrderSnapshot) o, this.method);
            case 2:
                return this.presenter.onPaymentResult((OrderSnapshot) o, this.method);
            case 3:
                return this.presenter.onPaymentResult((OrderSnapshot) o, this.method);
            case 4:
                return this.presenter.onPaymentResult((OrderSnapshot) o, this.method);
            case 5:
                return this.presenter.onPaymentResult((OrderSnapshot) o, this.method);
            default:
                return this.presenter.onPaymentResult((OrderSnapshot) o, this.method);
        }
    }
}
