package topup;

import model.PaymentType;

/** An e-wallet a top-up can be paid with (GoPay, ZainCash, DANA), and the check of the driver's account with it. */
public final class WalletProvider {
    public final PaymentType type;

    public WalletProvider(PaymentType type) {
        this.type = type;
    }

    /** A Single of the account when the driver has one with this wallet; else it fails. */
    public m60.t_2 validate(Object account) {
        return TopUpRepository.checkAccount(account, type);
    }
}
