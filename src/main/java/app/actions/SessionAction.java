package app.actions;

import app.api.ProfilesAndCompanies;
import app.maybe.SubscriptionTask;
import app.session3.AuthSessionManager;
import app.session3.ConnectionState;

import java.util.concurrent.Callable;

/**
 * The steps of the session manager's start, stop and requests, by kind: 4 and 12 a sign-in or
 * registration request that got no reply in time, 5 the registration request has ended, 6 the
 * sign-in that follows the start, 7 the stop (the live requests are dropped), 11 the registration
 * answer is taken back to the session's scheduler, 13 the sign-in answer (the driver's profiles, kept on the session).
 */
public final class SessionAction implements p60.a_2, p60.h_2<Object, Object>, Callable<Object> {

    public final AuthSessionManager manager;
    public final int kind;

    public SessionAction(AuthSessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
            case 12:
                ConnectionState state = ConnectionState.NoConnection;
                state.reason = kind == 4 ? "No reply to sign-in." : "No reply to registration.";
                manager.dispatchState(state);
                return;
            case 5:
                manager.logger.info("Registration request ended");
                return;
            case 6:
                // Registered before (a reconnect), with no token and no login request: the driver must sign in, as after the registration.
                if (manager.registered && manager.accessToken == null && manager.primarySubscriber == null && manager.secondarySubscriber == null) {
                    manager.dispatchState(ConnectionState.AlreadyRegistered);
                }
                manager.signIn();
                return;
            case 7:
                manager.ready = false;
                dispose(manager.signInTask);
                dispose(manager.registrationTask);
                return;
            default:
                throw new IllegalStateException("Session action " + kind + " is no step");
        }
    }

    private static void dispose(SubscriptionTask task) {
        if (task != null) {
            task.dispose();
        }
    }

    @Override
    public Object call() {
        run();
        return Boolean.TRUE;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 11:
                return ((m60.h_2) value).observeOn((m60.s_2) manager.lifecycle);
            case 13:
                manager.profile = (ProfilesAndCompanies) value;
                return m60.h_2.j(value);
            default:
                throw new IllegalStateException("Session action " + kind + " maps nothing");
        }
    }
}
