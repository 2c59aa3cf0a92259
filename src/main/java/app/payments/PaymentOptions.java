package app.payments;

import app.destination.DestinationEntry;
import app.model.Currency;
import model.PaymentMethodType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The payment options loaded for a checkout: the top-up methods available, and by payment method
 * type a map of the destinations (accounts, cards) offered for each currency.
 */
public final class PaymentOptions extends DestinationEntry {
    public final List available;
    public final Map byType;
    /** The currency the driver pays in (the wallet's), as the server tells it; null when it tells none. */
    public Currency currency;

    public PaymentOptions(Object key, List available, Map byType) {
        super(key);
        this.available = available;
        this.byType = byType;
    }

    /** The destinations offered for that type in that currency, or null when there are none. */
    public ArrayList findByMethod(PaymentMethodType type, Currency currency) {
        Map byCurrency = byType == null ? null : (Map) byType.get(type);
        List destinations = byCurrency == null ? null : (List) byCurrency.get(currency);
        return destinations == null ? null : new ArrayList(destinations);
    }
}
