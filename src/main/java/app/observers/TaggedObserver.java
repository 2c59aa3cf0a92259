package app.observers;

/**
 * A completable observer whose behaviour kind picks. Kind 23 stands in for a subscriber that has
 * already been told of a failure (see app.dispatch6.MultiDispatcher.a): it cancels the upstream
 * as soon as it is subscribed and ignores its outcome.
 */
public final class TaggedObserver implements m60.c_2 {
    public final int kind;

    public TaggedObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void b(n60.c_2 d) {
        d.dispose();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
