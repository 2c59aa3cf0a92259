package app.map.route;

import app.money.Pair;

public final class RouteStop implements app.list.ListItemState {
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

    /** The same stop: the same kind and number (its place in the route). */
    @Override
    public final boolean isSameItem(app.list.ListItemState other) {
        return other instanceof RouteStop && java.util.Objects.equals(stop.first, ((RouteStop) other).stop.first)
                && java.util.Objects.equals(stop.second, ((RouteStop) other).stop.second);
    }

    @Override
    public final boolean hasSameContent(app.list.ListItemState other) {
        return other instanceof RouteStop && java.util.Objects.equals(label, ((RouteStop) other).label)
                && java.util.Objects.equals(address, ((RouteStop) other).address)
                && java.util.Objects.equals(badge, ((RouteStop) other).badge);
    }

    /** The stop's kind (pickup, stop, drop-off); the waypoint rows are all made alike. */
    @Override
    public final Object getViewType() {
        return stop.first;
    }
}
