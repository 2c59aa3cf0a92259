package stores;

import app.model.Destination;
import payment.CardOrderItem;
import tuples.ValueTriple;

/**
 * One change of the offer cache for one offer, by kind: 0 stores it as active, 1 drops it from the
 * active ones, 2 drops it from the pending ones and 3 stores it as pending. Offers are kept by
 * their destination, so storing one replaces the older offer for the same destination.
 */
public final class OfferUpdate implements Runnable {
    public final OfferCache store;
    public final CardOrderItem offer;
    public final int kind;

    public OfferUpdate(OfferCache store, CardOrderItem offer, int kind) {
        this.store = store;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public void run() {
        Destination destination = (Destination) ((ValueTriple) offer.target).first;
        switch (kind) {
            case 0:
                store.activeOffers.put(destination, offer);
                return;
            case 1:
                store.activeOffers.remove(destination);
                return;
            case 2:
                store.pendingOffers.remove(destination);
                return;
            case 3:
                store.pendingOffers.put(destination, offer);
                return;
            default:
                throw new IllegalStateException("Unknown offer update kind " + kind);
        }
    }
}
