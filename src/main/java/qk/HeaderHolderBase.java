package qk;

/**
 * Type of the view holders that show a section header in a sectioned list; the list's binder
 * casts them to its own header holder.
 */
public interface HeaderHolderBase extends lists.HeaderViewHolder {
}
