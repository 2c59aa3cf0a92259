package sessions;

/**
 * What an action does when it finds no signed-in driver: run asks the session manager for a
 * sign-in, naming the kind. Kinds used: 11 (the order screen's positions) and 14 (saving a place).
 */
public final class SessionFallback implements Runnable {
    public final SessionManager manager;
    public final int kind;

    public SessionFallback(SessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.requireSignIn(kind);
    }
}
