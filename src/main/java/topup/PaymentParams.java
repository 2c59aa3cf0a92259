package topup;

import app.api.ApiCurrency;
import app.model.Destination;
import app.model.Money;
import model.PaymentMethod;

/**
 * What a wallet top-up is made with: the wallet it tops up (null until the wallet setup has made
 * one for it), the amount and its currency, the method it is paid with, and the payment config the
 * top-up screen was opened with.
 */
public final class PaymentParams {
    public Destination walletId;
    public final Money amount;
    public final ApiCurrency currency;
    public final PaymentMethod method;
    public final Object paymentConfig;

    public PaymentParams(Destination walletId, Money amount, ApiCurrency currency, PaymentMethod method, Object paymentConfig) {
        this.walletId = walletId;
        this.amount = amount;
        this.currency = currency;
        this.method = method;
        this.paymentConfig = paymentConfig;
    }

    /** The ISO code of the top-up's currency (such as "LYD"); null when it has none. */
    public String getCurrencyCode() {
        return currency == null ? null : currency.code;
    }
}
