/*
 * Holds one mutable HashMap, entries, that callers read and fill directly.
 */
package app.state2;

import java.util.HashMap;

public final class TripIndex {
    public final HashMap entries = new HashMap();
}
