package functions;

import app.model.Currency;
import java.util.Collection;
import java.util.Optional;
import money.WalletAccount;

/**
 * Finds, in the wallet's accounts as they are now, the one of the top-up (kind 13, from the
 * AccountInteractor; kind 12, from the LimitsInteractor). Gives it as an Optional, empty while the
 * accounts hold none with its id.
 */
public final class AccountFunction implements p60.h_2<Object, Object> {
    public final Object interactor;
    public final WalletAccount account;
    public final Currency currency;
    public final int kind;

    public AccountFunction(Object interactor, WalletAccount account, Currency currency, int kind) {
        this.interactor = interactor;
        this.account = account;
        this.currency = currency;
        this.kind = kind;
    }

    @Override
    public Object apply(Object accounts) {
        if (account != null) {
            for (Object item : (Collection<?>) accounts) {
                if (item instanceof WalletAccount && java.util.Objects.equals(account.id, ((WalletAccount) item).id)) {
                    return Optional.of(item);
                }
            }
        }
        return Optional.empty();
    }
}
