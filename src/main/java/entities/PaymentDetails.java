package entities;

/**
 * The payment part of an order's extras; info holds the fare and the note.
 */
public final class PaymentDetails {
    public FareInfo info;
}
