package cells;

/**
 * Binds the rows of a list of toggles and is told when the driver taps a row's toggle.
 */
public interface RowBinder {
    void onRowClicked(RowModel row);
}
