package app.service;

/**
 * Whether the trip screen shows the order's points before and after the next one: collapsed
 * hides them (the start), the controller expands or collapses them in the waypoint list.
 */
public final class RangeHighlighter {
    public final Object controller;
    public final Object order;
    public final Object chatStore;
    public boolean collapsed = true;

    public RangeHighlighter(Object controller, Object order, Object chatStore) {
        this.controller = controller;
        this.order = order;
        this.chatStore = chatStore;
    }
}
