package app.inject;

import app.state2.TripCache;

/**
 * Keeps the top-up methods loaded for each account.
 */
public final class TopUpStore {

    public final TripCache cache;

    public TopUpStore(TripCache cache) {
        this.cache = cache;
    }
}
