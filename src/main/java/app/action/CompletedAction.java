package app.action;

/** The Completable that completes at once (v60.h_2) under the name the session modules give it. */
public final class CompletedAction extends m60.a_2 {
    public static final CompletedAction INSTANCE = new CompletedAction();

    private CompletedAction() {
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        v60.h_2.a.k(observer);
    }
}
