package app.gateway;

import app.model.Money;
import app.payment.PaymentType;
import app.reactive.Maybe;

/**
 * Asks a payment provider to take a payment of one type.
 */
public interface PaymentGateway {

    /** The provider's answer; empty when it gave none. */
    Maybe request(PaymentType type, Money amount);
}
