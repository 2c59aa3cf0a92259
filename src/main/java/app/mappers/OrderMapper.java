package app.mappers;

import app.order3.PhoneSearchScreen;
import app.ui.events.SearchAction;

/**
 * The end steps of a screen's searches; kind picks which. 9 (the recipient search of
 * PhoneSearchScreen, run after the search ends, with or without results): the progress shown when
 * the search started is hidden again.
 */
public final class OrderMapper implements io.reactivex.rxjava3.functions.Action {
    public final PhoneSearchScreen screen;
    public final int kind;

    public OrderMapper(PhoneSearchScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            screen.dispatch(SearchAction.SHOW_PROGRESS, false);
            return;
        }
        throw new IllegalStateException("Not an end step kind: " + kind);
    }
}
