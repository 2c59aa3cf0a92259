package app.model;

/**
 * The details a payment option needs to pay (filled in by the driver).
 */
public class PaymentDetails {
}
