package app.dispatch6;

/**
 * Checks a payment gateway's answer before the payment request is built from it: kind 1 for Pix,
 * kind 3 for Fawry. An answer without content fails the payment.
 */
public final class PaymentResponseHandler implements p60.h_2<Object, Object> {
    public final PaymentFlow flow;
    public final int kind;

    public PaymentResponseHandler(PaymentFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        if (response == null) {
            throw new IllegalStateException(kind == 1 ? "Empty Pix gateway response" : "Empty Fawry gateway response");
        }
        return response;
    }
}
