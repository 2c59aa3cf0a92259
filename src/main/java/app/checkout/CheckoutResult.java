package app.checkout;

/**
 * A result code with its data; data is null for codes that carry none.
 */
public final class CheckoutResult {
    public final CheckoutResultCode code;
    public final Object data;

    public CheckoutResult(CheckoutResultCode code, Object data) {
        this.code = code;
        this.data = data;
    }
}
