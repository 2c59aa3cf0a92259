package trips;

import model.Balance;
import payment.CardOrderItem;
import topup.PaymentParams;

/**
 * The wallet a top-up screen is opened for, as ComponentFactory 7 passes it to the top-up
 * presenter: what to top up (paymentParams), the stored card to pay with (cardOrder, null for
 * none) and the wallet's balance.
 */
public final class WalletData {
    public final PaymentParams paymentParams;
    public final CardOrderItem cardOrder;
    public final Balance balance;

    public WalletData(PaymentParams paymentParams, CardOrderItem cardOrder, Balance balance) {
        this.paymentParams = paymentParams;
        this.cardOrder = cardOrder;
        this.balance = balance;
    }
}
