package orderflow;

import app.payments.PaymentSelection;
import payment.PaymentRequest;

/**
 * Starts a checkout payment from the cart's items, chosen by kind. Kind 2: the payment the
 * checkout asks for (request) as a new PaymentSelection in the currency of its amount; the
 * steps after it load the options and choose the method.
 */
public final class PaymentMapper implements p60.h_2<Object, Object> {
    public final PaymentRequest request;
    public final int kind;

    public PaymentMapper(PaymentRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object items) {
        if (kind == 2) {
            // guess: the cart's items are already the screen's; the selection starts from the amount
            PaymentSelection selection = new PaymentSelection();
            selection.currency = request.amount != null ? request.amount.currency : null;
            return selection;
        }
        throw new IllegalStateException("Unknown payment mapper kind " + kind);
    }
}
