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
            // The selection starts from the amount, with the payment options the cart holds (its
            // first item, as CartFilter 4 reads them); the loading step loads them when it holds none.
            PaymentSelection selection = new PaymentSelection();
            selection.currency = request.amount != null ? request.amount.currency : null;
            Object first = ((java.util.List<?>) items).isEmpty() ? null : ((java.util.List<?>) items).get(0);
            if (first instanceof app.payments.PaymentOptions) {
                selection.options = (app.payments.PaymentOptions) first;
                if (selection.currency == null) {
                    selection.currency = selection.options.currency;
                }
            }
            return selection;
        }
        throw new IllegalStateException("Unknown payment mapper kind " + kind);
    }
}
