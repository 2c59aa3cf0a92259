package geo;

/**
 * Two values taken together: a location and the label the offer shows for it.
 */
public final class OfferPair {

    public final Object first;
    public final Object second;

    public OfferPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
