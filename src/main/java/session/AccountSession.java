package session;

import app.api.PaymentSettings;
import holders.Holder;

/**
 * The driver's session as the order screens read it: the driver's payment methods (a holder of
 * the methods.PaymentMethodsSource) and the payment settings (the currency costs are in).
 */
public interface AccountSession {
    Holder getPaymentMethods();

    PaymentSettings config();
}
