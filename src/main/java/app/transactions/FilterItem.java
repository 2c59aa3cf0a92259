package app.transactions;

/**
 * One filter of the transactions page's filter strip: the period it narrows the list to (null for
 * all the transactions), and whether it is the one in force.
 */
public final class FilterItem implements app.list.ListItemState {
    public final api.DateRange range;
    public final boolean selected;

    public FilterItem(api.DateRange range, boolean selected) {
        this.range = range;
        this.selected = selected;
    }

    @Override
    public boolean isSameItem(app.list.ListItemState other) {
        return other instanceof FilterItem && ((FilterItem) other).range == range;
    }

    @Override
    public boolean hasSameContent(app.list.ListItemState other) {
        return isSameItem(other) && ((FilterItem) other).selected == selected;
    }

    @Override
    public Object getViewType() {
        return app.driver.history.RowType.ITEM;
    }
}
