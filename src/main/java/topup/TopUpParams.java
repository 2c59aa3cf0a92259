package topup;

import app.model.Currency;
import model.TopUpType;
import money.WalletAccount;

/**
 * What a top-up's amount page is opened with: how it is paid, in which currency, the wallet
 * account topped up (primary) and the account its limits come from (secondary), and the driver's
 * payment methods.
 */
public final class TopUpParams {
    public final TopUpType topUpType;
    public final Currency currencyCode;
    public final WalletAccount primaryAccount;
    public final WalletAccount secondaryAccount;
    public final PaymentMethodSource paymentMethods;

    public TopUpParams(TopUpType topUpType, Currency currencyCode, WalletAccount primaryAccount,
            WalletAccount secondaryAccount, PaymentMethodSource paymentMethods) {
        this.topUpType = topUpType;
        this.currencyCode = currencyCode;
        this.primaryAccount = primaryAccount;
        this.secondaryAccount = secondaryAccount;
        this.paymentMethods = paymentMethods;
    }
}
