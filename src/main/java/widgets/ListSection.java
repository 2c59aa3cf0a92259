package widgets;

/**
 * One section of a page's list: the binder of its header row, the adapter of its item rows, and
 * the list adapter showing the section (null until the list is attached), which is refreshed when
 * a binder changes.
 */
public final class ListSection {
    public Object headerAdapter;
    public Object itemAdapter;
    public Object adapter;
}
