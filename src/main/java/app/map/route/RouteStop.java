package app.map.route;

import app.money.Pair;

public final class RouteStop {
    public final String label;
    public final String address;
    public final String badge;
    public final Pair stop;

    /**
     * Takes stop before badge. The badge may be null when no place resolves.
     */
    public RouteStop(String label, String address, Pair stop, String badge) {
        this.label = label;
        this.address = address;
        this.stop = stop;
        this.badge = badge;
    }
}
