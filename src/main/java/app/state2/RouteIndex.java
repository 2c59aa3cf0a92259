package app.state2;

import java.util.HashMap;

/**
 * Route entries by destination, and for each destination by origin.
 */
public final class RouteIndex {
    public final HashMap entriesByDestination = new HashMap();
}
