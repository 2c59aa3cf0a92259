package sessions;

/**
 * What an action does when it finds no signed-in driver: run asks the session manager for a
 * sign-in, naming the kind. Kinds used: 2 (the checkout screen's transaction history).
 */
public final class SessionErrorAction implements Runnable {
    public final SessionManager manager;
    public final int kind;

    public SessionErrorAction(SessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.requireSignIn(kind);
    }
}
