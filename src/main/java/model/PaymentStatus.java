package model;

/**
 * Where a payment stands. PROCESSING waits for the provider; PROCESSING_3DS waits for the
 * customer to pass a 3-D Secure or redirect challenge.
 */
public enum PaymentStatus {
    PAID(0),
    CREATED(1),
    REJECTED(2),
    CANCELLED(3),
    PROCESSING(4),
    REFUNDED(5),
    EXPIRED(6),
    PROCESSING_3DS(7);

    /** The code this value travels as. */
    public final int code;

    PaymentStatus(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static PaymentStatus of(int code) {
        for (PaymentStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
