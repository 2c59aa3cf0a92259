package app.payment;

/**
 * One of the ways an order can be paid, as offered to the driver.
 */
public interface PaymentOption {
}
