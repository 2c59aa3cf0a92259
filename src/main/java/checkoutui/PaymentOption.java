package checkoutui;

/**
 * The ways to pay offered on the checkout screen. The screen acts on the ordinal: the first pays
 * the pending items, the others start their own request.
 */
public enum PaymentOption {
    PENDING_ITEMS,
    CARD,
    WALLET,
    IN_OFFICE
}
