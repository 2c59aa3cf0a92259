package app.connection;

import app.session3.AuthSessionManager;
import app.session3.ConnectionState;

/**
 * Hands each connection state to the session (kind 0), which passes it on to its listeners.
 */
public final class ConnectionAction implements p60.f_2 {
    public final AuthSessionManager session;
    public final int kind;

    public ConnectionAction(AuthSessionManager session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void accept(Object state) {
        session.dispatchState((ConnectionState) state);
    }
}
