package app.api;

/**
 * The category a payment method item belongs to: within one method type, the items are grouped
 * by it (ResponseExtractor 0, 1 and 6).
 */
public interface PaymentCategory {
}
