package billing;

import api.ApiPaymentType;
import model.PaymentType;
import strings.DataSource;

/** The label of a payment's row: how the payment was made. */
public final class PaymentMethodLabels {
    private PaymentMethodLabels() {
    }

    /**
     * The payment texts' title of the method (the locale's text set carries both); a method with no
     * payment type of its name (cash, the terminal...) gets the title of none.
     */
    public static String labelFor(PaymentType method, DataSource texts) {
        ApiPaymentType type = null;
        for (ApiPaymentType value : ApiPaymentType.values()) {
            if (method != null && value.name().equals(method.name())) {
                type = value;
            }
        }
        return ((i18n.PaymentTexts) texts).methodTitle(type);
    }
}
