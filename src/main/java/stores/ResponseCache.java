package stores;

import java.util.HashMap;

/**
 * The latest order response of each kind, by the id of its payload; updates gets all the held
 * responses after every change.
 */
public final class ResponseCache {
    public final HashMap responses = new HashMap();
    public final m70.h_2 updates = new m70.h_2();
    /** The updates, under the name the payment instruction screen waits on them by. */
    public final m70.h_2 stream = updates;
}
