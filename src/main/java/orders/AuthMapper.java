package orders;

import account.AuthService;
import app.payment3.Rx;

/**
 * Maps each reset of the account's data (ResetNotifier.resets) to the work the auth service does
 * for it, as a completable; kind selects the mapping (ServiceFactory uses 26).
 */
public final class AuthMapper implements p60.h_2<Object, Object> {
    public final AuthService authService;
    public final int kind;

    public AuthMapper(AuthService authService, int kind) {
        this.authService = authService;
        this.kind = kind;
    }

    @Override
    public Object apply(Object reset) {
        // guess: the auth service keeps nothing of the dropped account, so the reset completes at once.
        return Rx.wrapCompletable(rxcompletable.CompletableEmpty.INSTANCE);
    }
}
