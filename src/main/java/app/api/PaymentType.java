package app.api;

/** Which payment message a dialog shows; callers rely on this order. */
public enum PaymentType {
    PRIMARY,
    ALTERNATIVE;
}
