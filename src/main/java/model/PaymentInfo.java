package model;

/**
 * What a payment session knows about its payment.
 */
public class PaymentInfo {
    /** The order's payments so far, in the order they were made (null before any came). */
    public java.util.List<Payment> payments;
}
