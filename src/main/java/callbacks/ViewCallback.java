package callbacks;

import java.util.function.Consumer;

/**
 * Hands the rows of a page's list on. Made with the page's view, it passes each tapped row to that
 * view (a Consumer of rows). Made with a kind, it is the list section's row adapter of that kind.
 */
public final class ViewCallback implements Consumer<Object> {
    public final Object view;
    public final int kind;

    public ViewCallback(Object view) {
        this.view = view;
        this.kind = -1;
    }

    public ViewCallback(int kind) {
        this.view = null;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object row) {
        if (view == null) {
            throw new IllegalStateException("Row adapter " + kind + " takes no taps");
        }
        ((Consumer<Object>) view).accept(row);
    }
}
