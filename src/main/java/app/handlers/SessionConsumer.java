package app.handlers;

import app.session3.AuthSessionManager;
import app.session3.ConnectionState;

/**
 * The steps of the session manager's registration and sign-in requests, by kind: 1 a sign-in
 * answer, 2 a sign-in failure, 4, 7 and 8 a registration answer on its way (passed on as it is),
 * 9 a registration answer, 10 a registration failure.
 */
public final class SessionConsumer implements p60.f_2<Object>, p60.h_2<Object, Object> {

    public final AuthSessionManager manager;
    public final int kind;

    public SessionConsumer(AuthSessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                manager.dispatchState(ConnectionState.SignedIn);
                return;
            case 9:
                // Registered once: the next start signs in without registering again.
                manager.registered = true;
                manager.signIn();
                return;
            case 2:
            case 10:
                Throwable error = (Throwable) value;
                manager.logger.warn(kind == 2 ? "Sign-in failed." : "Registration failed.", error);
                ConnectionState state = ConnectionState.ServerError;
                state.reason = error.getMessage();
                manager.dispatchState(state);
                return;
            default:
                apply(value);
        }
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
