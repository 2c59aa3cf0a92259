package di;

/**
 * The part of the graph the order status tracker is built from.
 */
public final class TrackerComponent {
    public TrackerModule module;
}
