package app.order3;

import cartstate.CartState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Feeds the checkout's CartState; kind picks from what. 0: the cached cart entries changed, so
 * the state's subject tells the new entries. 1: the event hub chose an entry, so it becomes the
 * selected one and the subject tells its entries again for the screen to redraw.
 */
public final class CartCallback implements p60.f_2<Object> {
    public final CartState state;
    public final int kind;

    public CartCallback(CartState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                state.subject.onNext(Collections.unmodifiableList(new ArrayList<Object>((Collection<?>) value)));
                return;
            case 1:
                state.selected = value;
                state.subject.onNext(state.subject.G());
                return;
            default:
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }
}
