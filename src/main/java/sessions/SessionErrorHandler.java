package sessions;

/**
 * What an action does when it finds no signed-in driver: run asks the session manager for a
 * sign-in, naming the kind. Kinds used: 21 (the checkout screen's MANAGE_PAYMENT), 25, 26 and
 * 28 (its wallet menu pages).
 */
public final class SessionErrorHandler implements Runnable {
    public final SessionManager manager;
    public final int kind;

    public SessionErrorHandler(SessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.requireSignIn(kind);
    }
}
