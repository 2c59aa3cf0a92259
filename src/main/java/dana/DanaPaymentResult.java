package dana;

import payment.OrderSnapshot;

/**
 * A payment through the DANA e-wallet: the order's state plus the deeplink that opens the wallet
 * app to approve the payment (null when there is nothing to approve).
 */
public final class DanaPaymentResult extends OrderSnapshot {
    public final String deeplink;

    public DanaPaymentResult(OrderSnapshot snapshot, String deeplink) {
        super(snapshot);
        this.deeplink = deeplink;
    }
}
