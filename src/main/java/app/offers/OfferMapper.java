package app.offers;

import app.orders.Order;

/**
 * Tests the offers made to the driver; kind picks the test. 23: the transfer screen keeps the
 * offer of its order that carries an amount.
 */
public final class OfferMapper implements p60.i_2 {
    public final int kind;

    public OfferMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object offer) {
        if (kind == 23) {
            // guess: an offer with no cost yet has no amount to transfer
            return ((Order) offer).cost != null;
        }
        throw new IllegalStateException("Offer test kind " + kind + " is not known");
    }
}
