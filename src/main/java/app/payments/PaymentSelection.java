package app.payments;

import app.api.PaymentMethod;
import app.destination.DestinationState;
import app.model.Currency;

/**
 * A checkout payment as its steps build it up: the options loaded for it (null until loaded; the
 * loading step stores them as the entry too), the method chosen (null until chosen) and the
 * currency it is paid in.
 */
public final class PaymentSelection extends DestinationState {
    public PaymentOptions options;
    public PaymentMethod method;
    public Currency currency;
}
