package app.items;

import java.util.Optional;

import app.api.ItemRecord;

/**
 * The items of the order service as the app keeps them.
 */
public interface ItemSource {

    /** The current items, then every new list of them. */
    m60.m observeItems();

    /** The items once a list has arrived; empty before the first list and after a reset. */
    Optional getLoadedItems();

    /**
     * The loaded items as a list (a copy), or null while none are loaded; ViewGetter kind 27
     * takes its first entry.
     */
    default java.util.List getItems() {
        Optional loaded = getLoadedItems();
        return loaded.isPresent() ? new java.util.ArrayList((java.util.Collection) loaded.get()) : null;
    }

    /** The item with this id, or null. */
    ItemRecord getItem(String id);

    /**
     * The single item a source stands for when it holds one item rather than a list (the item
     * getters of the views read it); the order service's items are a list, so it has none.
     */
    default Object getItem() {
        // guess: only single-item sources answer with an item.
        return null;
    }
}
