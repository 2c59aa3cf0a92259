package app.inject;

import account.ResetNotifier;
import app.driver.online.OfferObserver;
import app.state2.TripCache;

/**
 * Keeps the trip cache for the driver's online state; the reset notifier tells it when the
 * account's data is dropped.
 */
public final class TripCacheSubscriber implements ValidationRules {

    public final TripCache cache;
    public final OfferObserver onlineState;
    public final ResetNotifier resets;

    public TripCacheSubscriber(TripCache cache, OfferObserver onlineState, ResetNotifier resets) {
        this.cache = cache;
        this.onlineState = onlineState;
        this.resets = resets;
    }
}
