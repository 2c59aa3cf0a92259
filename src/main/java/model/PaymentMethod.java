package model;

/**
 * How a payment is made: by card, a wallet or mobile money provider, or a bank transfer.
 */
public enum PaymentMethod {
    // The order is the one DispatchingListener's top-up (kind 5) switches on by ordinal: card 1,
    // the two Apple Pays 2 and 6, the wallets and mobile money 4, 5, 7, 8, 10-12. guess: Pix and
    // Fawry (3 and 9, the branches without a provider account) and iDEAL (no branch) by elimination.
    BY_IDEAL(12),
    BY_CARD(0),
    BY_NATIVE_APPLE_PAY(1),
    BY_PIX(3),
    BY_GOPAY(4),
    BY_MTN(6),
    BY_STRIPE_APPLE_PAY(2),
    BY_MPESA(7),
    BY_ZAIN_CASH(8),
    BY_FAWRY(9),
    BY_DANA_E_WALLET(5),
    BY_RAHAL(10),
    BY_ORANGE_MONEY(11);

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
