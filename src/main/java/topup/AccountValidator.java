package topup;

import model.PaymentType;

/**
 * Checks the driver's account with a mobile money provider before a wallet top-up is requested
 * from it; kind names the provider: 0 Rahal, 2 Orange Money, 4 mobile money (MTN or M-Pesa).
 */
public final class AccountValidator implements p60.h_2 {
    public final TopUpRepository repository;
    public final int kind;

    public AccountValidator(TopUpRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object account) {
        switch (kind) {
            case 0:
                return TopUpRepository.checkAccount(account, PaymentType.BY_RAHAL);
            case 2:
                return TopUpRepository.checkAccount(account, PaymentType.BY_ORANGE_MONEY);
            default:
                return TopUpRepository.checkAccount(account, null);
        }
    }
}
