package model;

/**
 * What a payment session knows about its payment.
 */
public class PaymentInfo {
}
