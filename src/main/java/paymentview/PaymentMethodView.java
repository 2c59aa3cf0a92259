package paymentview;

/** Which payment panel the driver's payment screen shows for the order's available methods. */
public enum PaymentMethodView {
    COMPANY_PAYMENT,
    CARD_PAYMENT,
    TERMINAL_PAYMENT,
    WALLET_PAYMENT,
    APPLE_PAY,
    MANUAL_PAYMENT
}
