package app.order3;

import app.ui.events.OrderScreenAction;

/**
 * The callbacks of the inbox screen's streams (OrderScreen); kind picks one. 0: the inbox pages
 * loaded so far (first the ones already known, then each change). 1: loading the page before the
 * current one has started, so progress shows (DeferredAction 13 hides it when the load ends).
 */
public final class OrderScreenCallback implements p60.f_2<Object> {
    public final OrderScreen screen;
    public final int kind;

    public OrderScreenCallback(OrderScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                // guess: the pages go to the screen's view as they are.
                screen.dispatch(value);
                return;
            case 1:
                screen.setViewState(OrderScreenAction.SHOW_PROGRESS, Boolean.TRUE);
                return;
            default:
                throw new IllegalStateException("Not a callback kind: " + kind);
        }
    }
}
