package app.payment4;

import app.offers.OfferActions;

/**
 * What the offer screens use of the offers: their streams and the actions sent about them.
 */
public class DisposableHandle {

    public final OfferRepository.Streams streams;
    public final OfferActions actions;

    public DisposableHandle(OfferRepository.Streams streams, OfferActions actions) {
        this.streams = streams;
        this.actions = actions;
    }
}
