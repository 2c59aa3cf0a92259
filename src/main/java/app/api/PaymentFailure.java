package app.api;

/** Why a payment failed; callers rely on this order. */
public enum PaymentFailure {
    FAILED,
    DECLINED,
    INSUFFICIENT_FUNDS,
    EXPIRED_CARD,
    AUTHENTICATION_FAILED;
}
