/*
 * Base for adapters that list data rows and may append one footer row, so each subclass supplies
 * only its row count, row lookup and section-to-position mapping.
 */
package app.adapter.grouped;

import listitems.ItemKey;

import recycler.RecyclerAdapter;

public abstract class ExpandableAdapterBase extends RecyclerAdapter {
    /**
     * When true, getItemCount adds one row past the last data row, at position getRowCount().
     */
    public boolean hasFooter;

    @Override // recycler.RecyclerAdapter
    public final int getItemCount() {
        int rowCount = getRowCount();
        return this.hasFooter ? rowCount + 1 : rowCount;
    }

    public abstract int getRowCount();

    public abstract ItemKey getRowItem(int position);

    public abstract int toAdapterPosition(int section, int row);
}
