package mobilemoney;

import payment.OrderSnapshot;

/**
 * A payment by mobile money (MTN, M-Pesa): the order's state plus the reference the charge
 * screen asks the driver to confirm on the phone.
 */
public final class MobileMoneyPaymentResult extends OrderSnapshot {
    public final String reference;

    public MobileMoneyPaymentResult(OrderSnapshot snapshot, String reference) {
        super(snapshot);
        this.reference = reference;
    }
}
