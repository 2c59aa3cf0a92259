package app.payment4;

import app.orders.Offer;

/**
 * Takes the failure of the driver's accept (kind 1) or decline (kind 0) of an offer: the offer is
 * no longer pending and the change goes out on offerUpdates, so the driver can answer again.
 */
public final class OfferErrorHandler implements p60.f_2 {

    public final OfferRepository repository;
    public final Offer offer;
    public final int kind;

    public OfferErrorHandler(OfferRepository repository, Offer offer, int kind) {
        this.repository = repository;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        offer.pending = false;
        if (kind == 1) {
            repository.acceptRequests.remove(offer.getDestination());
        } else {
            repository.declineRequests.remove(offer.getDestination());
        }
        repository.offerUpdates.onNext(offer);
    }
}
