package app.state2;

import java.util.HashMap;

import reactive.EventStream;

/**
 * Two untyped trip maps and a change stream, all created empty and never reassigned.
 */
public final class TripCache {
    public final HashMap trips = new HashMap();
    public final HashMap tripsByKey = new HashMap();
    public final EventStream changes = new EventStream();
    /** The top-up methods loaded for each account, by AccountId, when the cache serves TopUpStore. */
    public final HashMap entries = new HashMap();
}
