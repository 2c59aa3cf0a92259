package sessions;

import app.ui.menu.MenuAction;

import java.util.concurrent.Callable;

/**
 * A wallet page the wallet (CheckoutScreen) opens for a signed-in driver, chosen by kind: 18 the
 * page of its TRANSFER action, and for the wallet menu's entries (in the menu's order) 21 the payout,
 * 22 the Stripe payout, 25 the transaction history. call asks the session manager to open it and
 * gives its Maybe.
 */
public final class SessionRequest implements Callable<Object> {
    public final SessionManager manager;
    public final int kind;

    public SessionRequest(SessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 18:
                return manager.open(app.ui.actions.WalletAction.TRANSFER, null);
            case 21:
                return manager.open(MenuAction.PAYOUT, null);
            case 22:
                return manager.open(MenuAction.PAYOUT_STRIPE, null);
            case 25:
                return manager.open(MenuAction.TRANSACTION_HISTORY, null);
            default:
                throw new IllegalStateException("Unknown session request " + kind);
        }
    }
}
