package topup;

import accountitems.AccountItem;
import app.model.Currency;
import java.util.Iterator;
import java.util.NoSuchElementException;
import model.PaymentType;
import providers.AccountList;
import providers.ProviderAccounts;

/** The driver's mobile money and e-wallet accounts a wallet top-up can be paid from. */
public final class TopUpProviders {
    public final ProviderAccounts accounts;

    public TopUpProviders(ProviderAccounts accounts) {
        this.accounts = accounts;
    }

    /**
     * A Single of the driver's account with the provider of type for the currency; it fails with
     * NoSuchElementException when there is none.
     */
    public m60.t_2 findAccount(PaymentType type, Currency currency) {
        // guess: accounts are kept per provider (M-Pesa apart from the others), not per currency,
        // so the first account of the provider's list is the one used.
        AccountList list = type == PaymentType.BY_MPESA ? accounts.mpesaAccounts : accounts.otherAccounts;
        Iterator<AccountItem> iterator = list.accounts.values().iterator();
        if (!iterator.hasNext()) {
            return m60.t_2.d(new NoSuchElementException("No " + type + " account in " + currency));
        }
        return m60.t_2.f(iterator.next());
    }
}
