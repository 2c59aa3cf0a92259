package app.binding;

/** Fills one list row: bind puts the item's data into the row's views. */
public interface ItemBinder {
    void bind(Object item, BoundView view);
}
