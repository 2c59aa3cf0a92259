package lists;

/**
 * Type of the view holders that show an item row of a list with headers; the list's binder casts
 * them to its own row holder.
 */
public interface ItemViewHolder {
}
