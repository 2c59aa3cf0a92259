package app.api;

import app.data.Snapshot;

/** An order as a store last saw it: its route and its latest update, whose status tells where it stands. */
public final class OrderSnapshot implements Snapshot {
    public Route route;
    public OrderUpdate info;
}
