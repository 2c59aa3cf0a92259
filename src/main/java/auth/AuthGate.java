package auth;

import java.util.concurrent.Callable;

/**
 * Lets an action through only for a signed-in driver: requireLogin gives the action's result when
 * the session is authorized, and otherwise runs the fallback (which leads to sign-in) and gives
 * nothing.
 */
public final class AuthGate {
    public final SessionState session;

    public AuthGate(SessionState session) {
        this.session = session;
    }

    /** screen is the page asking; call gives a Maybe (m60.h_2) of the action's result. */
    public m60.h_2 requireLogin(Object screen, Callable<?> call, Runnable fallback) {
        if (session.isAuthorized()) {
            try {
                return (m60.h_2) call.call();
            } catch (Exception e) {
                return m60.h_2.h(e);
            }
        }
        fallback.run();
        return m60.h_2.m(null);
    }
}
