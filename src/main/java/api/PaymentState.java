package api;

/**
 * Whether an order is paid.
 */
public enum PaymentState {
    UNPAID(0),
    PAID(1);

    /** The code this value travels as. */
    public final int code;

    PaymentState(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static PaymentState of(int code) {
        for (PaymentState value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
