/*
 * Item view holder that can report whether it may be selected.
 */
package app.adapter.grouped;

public interface Selectable extends listitems.ItemViewHolder {
    boolean isSelectable();
}
