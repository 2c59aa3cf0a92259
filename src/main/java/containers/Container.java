package containers;

/**
 * A received item and the primary and secondary entries it carries; any of them may be null.
 */
public final class Container {
    public final Object content;
    public final Object primary;
    public final Object secondary;

    public Container(Object content, Object primary, Object secondary) {
        this.content = content;
        this.primary = primary;
        this.secondary = secondary;
    }
}
