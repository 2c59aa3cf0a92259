package drivers;

import cells.RowBinder;
import cells.RowModel;

/**
 * What a click on a list row does, chosen by kind; kind 9 tells the row binder that the driver
 * tapped the toggle of the row it was bound with.
 */
public final class ClickAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ClickAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((RowBinder) target).onRowClicked((RowModel) argument);
            return;
        }
        throw new IllegalStateException("Unknown click action " + kind);
    }
}
