/*
 * Compares address suggestion rows so the list can tell the same row from changed content.
 * Identity is the place id; content is the title, subtitle and selection.
 */
package app.list;

import java.util.Objects;

import app.api.Suggestion;

/**
 * A list row for one address suggestion; rows with the same place are the same row.
 */
public final class AddressItem implements ListItemState {

    public final Suggestion suggestion;

    public AddressItem(Suggestion suggestion) {
        this.suggestion = suggestion;
    }

    @Override
    public boolean isSameItem(ListItemState other) {
        // Two suggestions whose place ids are both null count as the same row, since
        // Objects.equals treats two nulls as equal.
        return other instanceof AddressItem
                && Objects.equals(suggestion.placeId, ((AddressItem) other).suggestion.placeId);
    }

    @Override
    public boolean isSameContent(ListItemState other) {
        if (!(other instanceof AddressItem)) {
            return false;
        }
        Suggestion next = ((AddressItem) other).suggestion;
        return Objects.equals(suggestion.title, next.title)
                && Objects.equals(suggestion.subtitle, next.subtitle)
                && suggestion.selected == next.selected;
    }

    @Override
    public Object getType() {
        // Every address row reports the class itself as its type, so all of them share one kind of
        // view.
        return AddressItem.class;
    }
}
