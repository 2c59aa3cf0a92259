package app.items;

import app.model.Destination;

/**
 * What an order pays for, known by the destination that receives the payment.
 */
public final class CartItem {

    public final Destination destination;

    public CartItem(Destination destination) {
        this.destination = destination;
    }
}
