/*
 * A list entry for one day heading in the history list. Item identity and content both compare
 * only the timestamp, so two headers with the same timestamp count as one unchanged row. Its view
 * type is always the header row kind.
 */
package app.driver.history;

import app.list.ListItemState;

public final class DateHeader implements ListItemState {

    public final long timestamp;

    public DateHeader(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final boolean hasSameContent(ListItemState item) {
        if (item instanceof DateHeader) {
            DateHeader dateHeader = (DateHeader) item;
            return this.timestamp == dateHeader.timestamp;
        }
        return false;
    }

    @Override
    public final Object getViewType() {
        return RowType.HEADER;
    }

    @Override
    public final boolean isSameItem(ListItemState item) {
        if (item instanceof DateHeader) {
            DateHeader dateHeader = (DateHeader) item;
            return this.timestamp == dateHeader.timestamp;
        }
        return false;
    }
}
