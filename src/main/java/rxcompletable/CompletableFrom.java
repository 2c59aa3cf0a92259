package rxcompletable;

/** A Completable from an action (kind 2): the action runs on each subscription, then it completes. */
public final class CompletableFrom extends m60.a_2 {
    public final p60.a_2 action;
    public final int kind;

    public CompletableFrom(p60.a_2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown source kind " + kind);
        }
        io.reactivex.rxjava3.core.Completable.fromAction(action).subscribe(observer);
    }
}
