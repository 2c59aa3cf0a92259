package app.payments;

import app.api.PaymentMethod;
import app.destination.DestinationState;
import app.model.Currency;

/**
 * A checkout payment as its steps build it up: the options loaded for it (null until loaded; the
 * loading step stores them as the entry too), the method chosen (null until chosen) and the
 * currency it is paid in.
 */
public final class PaymentSelection extends DestinationState implements app.billing.TopUpForm, topup.PaymentMethodSource {
    public PaymentOptions options;
    public PaymentMethod method;
    public Currency currency;

    /** The method chosen as a top-up method (the form's); null while none or another kind is chosen. */
    @Override
    public app.api.TopUpMethod getMethod() {
        for (app.api.TopUpMethod topUp : app.api.TopUpMethod.values()) {
            if (method != null && topUp.name().equals(method.name())) {
                return topUp;
            }
        }
        return null;
    }

    /** A top-up method chosen: the selection is paid with the payment method of the same name. */
    @Override
    public void setMethod(app.api.TopUpMethod chosen) {
        method = chosen == null ? null : PaymentMethod.valueOf(chosen.name());
    }

    /**
     * The driver's methods of a type for the top-up's amount page (TopUpParams.paymentMethods).
     * guess: the selection keeps none of the driver's own (saved cards, provider accounts): none.
     */
    @Override
    public java.util.ArrayList listMethods(model.PaymentMethodType type, Currency currency) {
        return new java.util.ArrayList();
    }

    @Override
    public m60.t_2 observeMethods(model.PaymentMethodType type, Currency currency) {
        return m60.t_2.f(listMethods(type, currency));
    }
}
