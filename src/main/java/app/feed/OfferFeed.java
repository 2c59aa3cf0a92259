package app.feed;

/**
 * The offers feed of the repository: the entries collected so far (combiner) and the stream of
 * later entries (updates).
 */
public final class OfferFeed {

    public final Object combiner;
    public final Object updates;

    public OfferFeed(Object combiner, Object updates) {
        this.combiner = combiner;
        this.updates = updates;
    }
}
