package lists;

/** Fills the item holders of a list with headers from their rows. */
public interface ItemBinder {
    void bindItem(Object item, ItemViewHolder holder);
}
