package app.items;

/**
 * Fills a keyed row's holder with the values of its item.
 */
public interface ItemResolver {

    void applyValues(Object item, KeyedItem holder);
}
