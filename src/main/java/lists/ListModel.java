package lists;

/**
 * A row of a list, compared with the row's next state to find what changed. A flat list's adapter
 * takes it as the state of its row (app.list.ListItemState), all its rows of one kind of view.
 */
public abstract class ListModel implements app.list.ListItemState {

    /** The one kind of view of a flat list's rows. */
    public enum ViewType {
        ROW
    }

    /** Whether other stands for the same row, whatever its content. */
    public abstract boolean sameItem(ListModel other);

    /** Whether other shows the same content. */
    public abstract boolean sameContent(ListModel other);

    @Override
    public boolean isSameItem(app.list.ListItemState other) {
        return other instanceof ListModel && sameItem((ListModel) other);
    }

    @Override
    public boolean hasSameContent(app.list.ListItemState other) {
        return other instanceof ListModel && sameContent((ListModel) other);
    }

    @Override
    public Object getViewType() {
        return ViewType.ROW;
    }
}
