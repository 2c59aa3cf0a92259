package orderdata;

import entities.PaymentDetails;

/**
 * What comes with an order besides its route and status: its payment part (the fare and the note
 * to the driver), or null when the order has none.
 */
public final class OrderExtras {
    public PaymentDetails payment;
}
