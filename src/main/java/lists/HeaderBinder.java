package lists;

/** Fills the header holders of a list with headers from their rows. */
public interface HeaderBinder {
    void bindHeader(ListItemState header, HeaderViewHolder holder);
}
