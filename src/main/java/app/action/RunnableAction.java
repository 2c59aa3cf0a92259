package app.action;

/**
 * A Completable that runs a Runnable on each subscription and then completes (kind 0,
 * fromRunnable); an error it throws fails it.
 */
public final class RunnableAction extends m60.a_2 {
    public final Runnable runnable;
    public final int kind;

    public RunnableAction(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown runnable kind " + kind);
        }
        io.reactivex.rxjava3.core.Completable.fromRunnable(runnable).subscribe(observer);
    }
}
