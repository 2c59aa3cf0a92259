package model;

/**
 * How a payment is made: from the wallet credit, by card, or through a provider account; the
 * later values are how an order's fare is paid.
 */
public enum PaymentType {
    CREDIT(0),
    BY_CARD(1),
    BY_PIX(2),
    BY_GOPAY(3),
    BY_DANA_E_WALLET(4),
    BY_MTN(5),
    BY_MPESA(6),
    BY_ZAIN_CASH(7),
    BY_FAWRY(8),
    BY_RAHAL(9),
    BY_ORANGE_MONEY(10),
    // How an order's fare is paid to the driver (the driver's payment screen): in cash, at the
    // driver's terminal, from the customer's wallet, by card, Apple Pay, a corporate account or a
    // third party.
    CASH(11),
    TERMINAL(12),
    WALLET(13),
    CREDIT_CARD(14),
    APPLE_PAY(15),
    CORPORATE_ACCOUNT(16),
    THIRD_PARTY(17);

    /** The code this value travels as. */
    public final int code;

    PaymentType(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static PaymentType of(int code) {
        for (PaymentType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
