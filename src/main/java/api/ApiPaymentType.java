package api;

/**
 * The payment type a wallet link or payment code is for.
 */
public enum ApiPaymentType {
    BY_CARD(0),
    BY_NATIVE_APPLE_PAY(1),
    BY_STRIPE_APPLE_PAY(2),
    BY_PIX(3),
    BY_GOPAY(4),
    BY_DANA_E_WALLET(5),
    BY_MTN(6),
    BY_MPESA(7),
    BY_FAWRY(8),
    BY_ZAIN_CASH(9),
    BY_RAHAL(10),
    BY_ORANGE_MONEY(11),
    BY_IDEAL(12);

    /** The code this value travels as. */
    public final int code;

    ApiPaymentType(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static ApiPaymentType of(int code) {
        for (ApiPaymentType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
