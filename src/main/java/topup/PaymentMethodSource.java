package topup;

import app.model.Currency;
import java.util.ArrayList;
import model.PaymentMethodType;

/** The driver's payment methods of a type in a currency (the cards, the provider accounts). */
public interface PaymentMethodSource {
    /** The methods as they are when subscribed. */
    m60.t_2 observeMethods(PaymentMethodType type, Currency currency);

    /** The methods as they are now. */
    ArrayList listMethods(PaymentMethodType type, Currency currency);
}
