package app.api;

/** An order as last seen: its route and its latest update, whose status tells where it stands. */
public final class OrderSnapshot {
    public Route route;
    public OrderUpdate info;
}
