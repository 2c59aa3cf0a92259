package app.list;

/**
 * Fills a row's view holder with the row's item.
 */
public interface ItemBinder {

    void bind(Object item, ItemView view);
}
