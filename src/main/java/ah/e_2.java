package ah;

import app.accounts.Account;
import app.payment6.StateAccount;
import java.util.concurrent.Callable;

/**
 * A value made when a source is subscribed; kind 18 gives the state of an account with no request
 * (first is the account, or null), the fallback when no request was found.
 */
public final class e_2 implements Callable<Object> {
    public final Object first;
    public final int kind;

    public e_2(Object first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 18:
                return new StateAccount(null, (Account) first);
            default:
                throw new IllegalStateException("Unknown value kind " + kind);
        }
    }
}
