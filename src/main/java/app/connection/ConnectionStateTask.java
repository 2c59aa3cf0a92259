package app.connection;

import app.session3.AuthSessionManager;

import java.util.concurrent.Callable;

/**
 * First step when a session starts (kind 2): the session is marked ready and registers the
 * installation if it has not done so yet.
 */
public final class ConnectionStateTask implements Runnable, Callable<Object> {
    public final AuthSessionManager session;
    public final int kind;

    public ConnectionStateTask(AuthSessionManager session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        session.ready = true;
        session.registerInstallation();
    }

    @Override
    public final Object call() {
        run();
        return Boolean.TRUE;
    }
}
