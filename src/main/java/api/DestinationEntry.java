package api;

/**
 * A value kept for a destination.
 */
public final class DestinationEntry {
    public Object destination;
    public Integer value;
}
