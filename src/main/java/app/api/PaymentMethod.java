package app.api;

/** How a customer pays; callers rely on this order. */
public enum PaymentMethod {
    CASH,
    TERMINAL,
    BY_CARD,
    BY_NATIVE_APPLE_PAY,
    BY_GOPAY,
    BY_STRIPE_APPLE_PAY,
    BY_PIX,
    BY_MTN,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_DANA_E_WALLET,
    BY_FAWRY,
    BY_RAHAL,
    BY_ORANGE_MONEY;
}
