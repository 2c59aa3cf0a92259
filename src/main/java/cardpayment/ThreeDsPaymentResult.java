package cardpayment;

import app.api.OrderUpdate;
import payment.OrderSnapshot;

/**
 * The state of a card payment that the bank wants confirmed with 3D Secure: redirectUrl is the
 * page of the challenge.
 */
public final class ThreeDsPaymentResult extends OrderSnapshot {
    public final String redirectUrl;

    public ThreeDsPaymentResult(OrderUpdate event, String redirectUrl) {
        super(event);
        this.redirectUrl = redirectUrl;
    }
}
