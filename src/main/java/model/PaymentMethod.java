package model;

/**
 * How a payment is made: by card, a wallet or mobile money provider, or a bank transfer.
 */
public enum PaymentMethod {
    BY_CARD(0),
    BY_NATIVE_APPLE_PAY(1),
    BY_STRIPE_APPLE_PAY(2),
    BY_PIX(3),
    BY_GOPAY(4),
    BY_DANA_E_WALLET(5),
    BY_MTN(6),
    BY_MPESA(7),
    BY_ZAIN_CASH(8),
    BY_FAWRY(9),
    BY_RAHAL(10),
    BY_ORANGE_MONEY(11),
    BY_IDEAL(12);

    /** The code this value travels as. */
    public final int code;

    PaymentMethod(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static PaymentMethod of(int code) {
        for (PaymentMethod value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
