package app.api;

/** A way to put money in the wallet. */
public enum TopUpMethod implements app.method.TopUpMethodItem {
    BY_CARD(0),
    BY_NATIVE_APPLE_PAY(1),
    BY_STRIPE_APPLE_PAY(2),
    BY_PIX(3),
    BY_FAWRY(4),
    BY_MTN(5),
    BY_MPESA(6),
    BY_ORANGE_MONEY(7),
    BY_RAHAL(8);

    public final int code;

    TopUpMethod(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static TopUpMethod of(int code) {
        for (TopUpMethod value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
