package mobilemoney;

import payment.OrderSnapshot;

/**
 * A payment by Orange Money: the order's state plus the page the driver confirms the payment on.
 */
public final class OrangeMoneyPaymentResult extends OrderSnapshot {
    public final String redirectUrl;

    public OrangeMoneyPaymentResult(OrderSnapshot snapshot, String redirectUrl) {
        super(snapshot);
        this.redirectUrl = redirectUrl;
    }
}
