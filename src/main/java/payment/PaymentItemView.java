package payment;

/**
 * Type of the row holders of a payment details list: one payment entry with its name and value.
 */
public interface PaymentItemView {
}
