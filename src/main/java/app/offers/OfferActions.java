package app.offers;

import app.payment4.OfferRepository;

/**
 * What the driver sends about offers: the requests go out through api, the server side of the
 * offer repository.
 */
public final class OfferActions {
    public final OfferRepository.Client api;

    public OfferActions(OfferRepository.Client api) {
        this.api = api;
    }
}
