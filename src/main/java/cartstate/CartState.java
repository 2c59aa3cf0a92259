package cartstate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The checkout's view of the cart: the cached entries it was built from and the entry chosen, if
 * any. subject tells the current entries at once and then every change.
 */
public final class CartState {
    public final m70.b_2<Object> subject;
    public Object selected;

    /** Whether the wallet's payout may be used, as the last batch of account actions tells. */
    public boolean enabled;

    /** Takes in the account's actions (AccountAction; null for none) and updates enabled from them. */
    public void update(java.util.List actions) {
        boolean payout = false;
        if (actions != null) {
            for (Object action : actions) {
                // guess: the payout may be used while the server offers it as an action.
                if (((app.api.AccountAction) action).type == app.api.AccountActionType.PAYOUT) {
                    payout = true;
                    break;
                }
            }
        }
        enabled = payout;
    }

    public CartState(Collection<?> entries, Object selected) {
        this.selected = selected;
        this.subject = m70.b_2.F(Collections.unmodifiableList(new ArrayList<Object>(entries)));
    }
}
