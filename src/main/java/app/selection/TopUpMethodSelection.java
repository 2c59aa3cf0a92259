package app.selection;

/**
 * The choice in the list of top-up methods: the method the driver picked last (null until then).
 */
public final class TopUpMethodSelection {
    public Object selected;
}
