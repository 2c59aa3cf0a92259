package listitems;

/** The view holder of a data row (not a header) of a sectioned list, bound by the item adapter. */
public interface ItemViewHolder {
}
