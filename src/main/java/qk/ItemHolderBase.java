package qk;

/**
 * Type of the view holders that show an item row in a sectioned list; the list's binder casts them
 * to its own row holder.
 */
public interface ItemHolderBase extends lists.ItemViewHolder {
}
