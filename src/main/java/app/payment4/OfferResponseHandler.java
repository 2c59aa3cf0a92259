package app.payment4;

import app.model.Destination;
import app.orders.Offer;

/**
 * Takes the server's answer to the driver's accept (kind 1) or decline (kind 0) of an offer: the
 * offer is no longer pending, an accepted offer keeps the answer as its acceptance, the request
 * is forgotten and the change goes out on offerUpdates; a confirmed decline also goes out on
 * offerRemovals.
 */
public final class OfferResponseHandler implements p60.f_2 {

    public final OfferRepository repository;
    public final Offer offer;
    public final Destination destination;
    public final int kind;

    public OfferResponseHandler(OfferRepository repository, Offer offer, Destination destination, int kind) {
        this.repository = repository;
        this.offer = offer;
        this.destination = destination;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        offer.pending = false;
        if (kind == 1) {
            offer.acceptance = response;
            repository.acceptRequests.remove(destination);
        } else {
            repository.declineRequests.remove(destination);
        }
        repository.offerUpdates.onNext(offer);
        if (kind == 0) {
            repository.offerRemovals.onNext(offer);
        }
    }
}
