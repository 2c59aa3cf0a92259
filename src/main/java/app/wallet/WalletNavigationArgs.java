package app.wallet;

import api.ApiPaymentType;

/**
 * What a "navigate to wallet" link carries: the wallet id, how it is paid, the amount as written in
 * the link and the payment order key that the app stored when it made the link.
 */
public final class WalletNavigationArgs {
    public final String walletId;
    public final ApiPaymentType paymentType;
    public final String moneyAmount;
    public final String paymentOrderKey;
    /** Data the link brings for the wallet page beyond the four keys; null when there is none. */
    public final Object extras;

    public WalletNavigationArgs(String walletId, ApiPaymentType paymentType, String moneyAmount,
                                String paymentOrderKey, Object extras) {
        this.walletId = walletId;
        this.paymentType = paymentType;
        this.moneyAmount = moneyAmount;
        this.paymentOrderKey = paymentOrderKey;
        this.extras = extras;
    }
}
