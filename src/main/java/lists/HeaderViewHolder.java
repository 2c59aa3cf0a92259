package lists;

/**
 * Type of the view holders that show a header row of a list with headers; the list's binder casts
 * them to its own header holder.
 */
public interface HeaderViewHolder {
}
