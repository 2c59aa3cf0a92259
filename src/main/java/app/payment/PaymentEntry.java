package app.payment;

import app.dispatch2.AttributeWrapper;

/**
 * A payment record, filed in a PaymentIndex under the destination of its route attributes.
 */
public final class PaymentEntry extends AttributeWrapper {
    public PaymentEntry(Object attributes) {
        super(attributes);
    }
}
