package payment;

import app.model.Money;
import model.PaymentType;

/**
 * A payment the wallet screen asks for: how it is paid and how much.
 */
public final class PaymentRequest {
    public PaymentType type;
    public Money amount;
}
