package sessions;

import app.ui.menu.MenuAction;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A wallet page that lists items, opened for a signed-in driver, chosen by kind: 3 the payment
 * methods, with the card items the checkout screen holds. call asks the session manager to open
 * it and gives its Maybe.
 */
public final class SessionListRequest implements Callable<Object> {
    public final SessionManager manager;
    public final List items;
    public final int kind;

    public SessionListRequest(SessionManager manager, List items, int kind) {
        this.manager = manager;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 3) {
            return manager.open(MenuAction.PAYMENT_METHODS, items);
        }
        throw new IllegalStateException("Unknown session list request " + kind);
    }
}
