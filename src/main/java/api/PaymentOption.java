package api;

/**
 * A payment option offered for an order.
 */
public class PaymentOption {
}
