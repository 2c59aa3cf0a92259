package app.repository;

import app.cache.OrderCache;
import app.remote.RatingApi;

/** Rates the driver's trips: the ratings go to the server through api, and cache holds the rated orders. */
public final class RatingRepository {
    public final RatingApi api;
    public final OrderCache cache;

    public RatingRepository(RatingApi api, OrderCache cache) {
        this.api = api;
        this.cache = cache;
    }
}
