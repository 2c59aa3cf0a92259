package app.list;

/**
 * The state of one list row, compared with the row's next state to find what changed. Rows
 * implement one method of each pair; the other one answers the same, as do the names the lists
 * read rows by (lists.ListItemState).
 */
public interface ListItemState extends lists.ListItemState {

    @Override
    default boolean sameItem(lists.ListItemState other) {
        return isSameItem((ListItemState) other);
    }

    @Override
    default boolean sameContent(lists.ListItemState other) {
        return isSameContent((ListItemState) other);
    }

    @Override
    default Object viewType() {
        return getViewType();
    }

    /** Whether other stands for the same row, whatever its content. */
    boolean isSameItem(ListItemState other);

    /** Whether other shows the same content. */
    default boolean isSameContent(ListItemState other) {
        return hasSameContent(other);
    }

    default boolean hasSameContent(ListItemState other) {
        return isSameContent(other);
    }

    /** The kind of view that shows this row. */
    default Object getType() {
        return getViewType();
    }

    default Object getViewType() {
        return getType();
    }

    /** What changed in a row that stays the same item (the list's change payload); none by default. */
    default Object getChangePayload() {
        return null;
    }
}
