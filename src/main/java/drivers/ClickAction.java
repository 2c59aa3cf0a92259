package drivers;

import cells.RowBinder;
import cells.RowModel;

/**
 * What a click does, chosen by kind; kind 9 tells the row binder that the driver tapped the toggle
 * of the row it was bound with; kind 24 (a page's close button) sends EXIT from the page's content
 * to its hosting presenter.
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
        if (kind == 24) {
            ((ui.ViewEventSink) target).sendViewEvent(new app.event.UrlOpenEvent(app.event.CloseEvent.EXIT, null));
            return;
        }
        throw new IllegalStateException("Unknown click action " + kind);
    }
}
