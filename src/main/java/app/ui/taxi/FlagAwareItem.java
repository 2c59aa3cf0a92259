/*
 * A list item compared by two fields when diffing: flagged by value and status by reference.
 */
package app.ui.taxi;

import base.DiffableItem;

import domain.ItemStatus;

public final class FlagAwareItem extends DiffableItem {
    public final ItemStatus status;
    public final boolean flagged;

    public FlagAwareItem(ItemStatus status, boolean flagged) {
        this.status = status;
        this.flagged = flagged;
    }

    @Override
    public final boolean hasSameFlag(DiffableItem other) {
        // The cast assumes both items are FlagAwareItems; any other DiffableItem throws
        // ClassCastException.
        boolean otherFlagged = ((FlagAwareItem) other).flagged;
        return this.flagged == otherFlagged;
    }

    @Override
    public final boolean hasSameStatus(DiffableItem other) {
        ItemStatus otherStatus = ((FlagAwareItem) other).status;
        // Uses ==, so two distinct ItemStatus objects count as different even if they are equal.
        return this.status == otherStatus;
    }
}
