package app.handlers;

import app.common.ForwardingHandler;
import app.dispatch6.HandlerHolder;
import app.model.SessionKey;
import app.session3.AuthSessionManager;
import app.session3.ConnectionState;
import app.settings.SettingsStore;

/**
 * The steps of the session manager's registration and sign-in requests, by kind: 1 a sign-in
 * answer, 2 a sign-in failure, 4 the registration answer (the session's
 * key) is kept, 7 the installation id is kept in the settings, 8 the installation counts as
 * registered, 9 the registration has ended: the session goes on with its request or signs in, 10 a
 * registration failure.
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
            case 7:
                // Read back by registerInstallation, so the next start registers the same
                // installation again.
                SettingsStore settings = (SettingsStore) ((ForwardingHandler) ((HandlerHolder) manager.preferences.second).handler).target;
                settings.store.put("INSTALLATION_ID_TAG", ((SessionKey) value).value);
                return;
            case 8:
                manager.registered = true;
                return;
            case 9:
                // Without a token and a login request of the sign-in page, the driver must sign in.
                if (manager.accessToken == null && manager.primarySubscriber == null && manager.secondarySubscriber == null) {
                    manager.dispatchState(ConnectionState.AlreadyRegistered);
                }
                manager.subscribeToRequest();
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
        if (kind == 4) {
            manager.sessionKey = (SessionKey) value;
        }
        return value;
    }
}
