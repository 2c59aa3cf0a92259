package app.payments;

import app.model.Destination;
import app.payment.MethodInfo;

/**
 * A payment method the server offers, keyed by its destination, with the provider that processes
 * it.
 */
public class PaymentMethod extends MethodInfo {

    public final Destination key;
    public final PaymentProvider provider;

    public PaymentMethod(Destination key, PaymentProvider provider) {
        super(key);
        this.key = key;
        this.provider = provider;
    }
}
