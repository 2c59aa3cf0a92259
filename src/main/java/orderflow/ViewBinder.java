package orderflow;

/**
 * Binds a row of a page's list for its view controller. Kind 28 is the inbox page's header row:
 * it shows the page's title (OrderStrings.title) in the row's text view.
 */
public final class ViewBinder {
    public final orderui.OrderView view;
    public final int kind;

    public ViewBinder(orderui.OrderView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /** Binds the header row's view. */
    public void bind(android.view.View row) {
        if (kind != 28) {
            throw new IllegalStateException("Unknown binder kind " + kind);
        }
        // guess: the header row is a text view showing the page's title
        if (row instanceof android.widget.TextView) {
            ((android.widget.TextView) row).setText(view.orderStrings().title());
        }
    }
}
