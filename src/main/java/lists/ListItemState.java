package lists;

/**
 * The state of one row of a list with headers, compared with the row's next state to find what
 * changed.
 */
public interface ListItemState {

    /** Whether other stands for the same row, whatever its content. */
    boolean sameItem(ListItemState other);

    /** Whether other shows the same content. */
    boolean sameContent(ListItemState other);

    /** The kind of view that shows this row. */
    Object viewType();
}
