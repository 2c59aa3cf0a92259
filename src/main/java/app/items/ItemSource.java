package app.items;

import java.util.Optional;

import app.api.ItemInfo;

/**
 * The items of the order service as the app keeps them.
 */
public interface ItemSource {

    /** The current items, then every new list of them. */
    m60.m observeItems();

    /** The items once a list has arrived; empty before the first list and after a reset. */
    Optional getLoadedItems();

    /** The item with this id, or null. */
    ItemInfo getItem(String id);
}
