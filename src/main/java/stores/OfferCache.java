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
    /** In the order they came: the cards screen lists them so, and a top-up takes the first. */
    public final HashMap groups = new java.util.LinkedHashMap();
    /** The groups under the name the cards screen reads them by: each saved card's group, by its id. */
    public final HashMap cards = groups;
    /** The groups under the name the checkout's card check reads them by: each saved card's CardEntry, by its id. */
    public final HashMap entries = groups;
    /** The groups' values after every change of them. */
    public final m70.h_2 updates = new m70.h_2();
    public final HashSet archived = new HashSet();
}
