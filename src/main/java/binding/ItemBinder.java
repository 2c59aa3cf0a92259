package binding;

/** Fills one list row: bindItem puts the item's data into the row holder's views. */
public interface ItemBinder {

    void bindItem(Object item, ItemHolder holder);
}
