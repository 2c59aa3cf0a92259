package ui.list;

import listitems.ItemViewHolder;

/** Fills one list row: bind puts the item's data into the row's view holder. */
public interface ItemBinder {
    void bind(Object item, ItemViewHolder holder);
}
