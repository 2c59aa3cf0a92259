package cells;

/**
 * One row of a list of toggles: its title, whether its toggle is on, and whether a change of it is
 * still being saved (the toggle is then hidden, with the subtitle).
 */
public final class RowModel {
    public final String title;
    public final boolean checked;
    public final boolean loading;

    public RowModel(String title, boolean checked, boolean loading) {
        this.title = title;
        this.checked = checked;
        this.loading = loading;
    }
}
