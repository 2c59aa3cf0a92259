/*
 * Wraps one ItemData for list diffing. Two entries are the same item when their ids are equal, and
 * have the same contents when their destinations are equal by Objects.equals, which accepts nulls.
 * Both checks cast the other item to ItemDiffer.
 */
package app.itemlist;

import adapter.ListItem;

import items.ItemData;

import java.util.Objects;

public final class ItemDiffer extends ListItem {

    public final ItemData state;

    public ItemDiffer(ItemData state) {
        this.state = state;
    }

    @Override
    public final boolean areItemsTheSame(ListItem item) {
        return this.state.id == ((ItemDiffer) item).state.id;
    }

    @Override
    public final boolean areContentsTheSame(ListItem item) {
        ItemDiffer state = (ItemDiffer) item;
        return Objects.equals(this.state.destination, state.state.destination);
    }
}
