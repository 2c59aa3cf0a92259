package stores;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The offers the driver has: the active ones and the accepted ones waiting for their trip
 * (pending), each by the offer's destination, and beside them the offers and their keys, the
 * offers grouped by key and the archived ones. A reset clears all six at once.
 */
public final class OfferCache {
    public final HashSet offerKeys = new HashSet();
    public final HashMap offers = new HashMap();
    public final HashMap activeOffers = new HashMap();
    public final HashMap pendingOffers = new HashMap();
    public final HashMap groups = new HashMap();
    public final HashSet archived = new HashSet();
}
