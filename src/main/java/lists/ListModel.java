package lists;

/**
 * A row of a list, compared with the row's next state to find what changed.
 */
public abstract class ListModel {

    /** Whether other stands for the same row, whatever its content. */
    public abstract boolean sameItem(ListModel other);

    /** Whether other shows the same content. */
    public abstract boolean sameContent(ListModel other);
}
