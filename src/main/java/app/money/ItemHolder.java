package app.money;

/** A list row that wraps one item of the list (a section's header), with what goes with it. */
public class ItemHolder extends Pair {
    public final Object item;

    public ItemHolder(Object item, Object with) {
        super(item, with);
        this.item = item;
    }
}
