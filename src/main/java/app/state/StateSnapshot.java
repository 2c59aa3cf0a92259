package app.state;

/**
 * The two items a state holds at one moment; either may be null.
 */
public final class StateSnapshot {
    public final Object primaryItem;
    public final Object secondaryItem;

    public StateSnapshot(Object primaryItem, Object secondaryItem) {
        this.primaryItem = primaryItem;
        this.secondaryItem = secondaryItem;
    }
}
