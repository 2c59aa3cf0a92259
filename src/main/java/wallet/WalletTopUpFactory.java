package wallet;

import app.model.Money;
import model.PaymentType;
import topup.PaymentParams;
import topup.TopUpRepository;

/** Requests a mobile money (MTN, M-Pesa) top-up of amount for the wallet in account from the checked provider account it is given. */
public final class WalletTopUpFactory implements p60.h_2 {
    public final TopUpRepository repository;
    public final PaymentType type;
    public final Money amount;
    public final PaymentParams account;

    public WalletTopUpFactory(TopUpRepository repository, PaymentType type, Money amount, PaymentParams account) {
        this.repository = repository;
        this.type = type;
        this.amount = amount;
        this.account = account;
    }

    @Override
    public Object apply_2(Object providerAccount) {
        return repository.requestWalletTopUp(type, amount, account, providerAccount);
    }
}
