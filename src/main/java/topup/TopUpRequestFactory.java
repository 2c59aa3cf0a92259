package topup;

import app.model.Money;
import model.PaymentType;

/**
 * Requests a wallet top-up of amount for the wallet in account from the driver's checked provider
 * account it is given; kind names the provider: 0 DANA, 1 Rahal, 3 GoPay, 4 Orange Money,
 * 5 ZainCash.
 */
public final class TopUpRequestFactory implements p60.h_2 {
    public final TopUpRepository repository;
    public final Money amount;
    public final PaymentParams account;
    public final int kind;

    public TopUpRequestFactory(TopUpRepository repository, Money amount, PaymentParams account, int kind) {
        this.repository = repository;
        this.amount = amount;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object providerAccount) {
        PaymentType type;
        switch (kind) {
            case 0:
                type = PaymentType.BY_DANA_E_WALLET;
                break;
            case 1:
                type = PaymentType.BY_RAHAL;
                break;
            case 3:
                type = PaymentType.BY_GOPAY;
                break;
            case 4:
                type = PaymentType.BY_ORANGE_MONEY;
                break;
            default:
                type = PaymentType.BY_ZAIN_CASH;
                break;
        }
        return repository.requestWalletTopUp(type, amount, account, providerAccount);
    }
}
