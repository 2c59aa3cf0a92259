package n60;

/**
 * A handle on running work: a disposes it, c tells whether it has been disposed. Every one is
 * also an RxJava disposable, so the operators built on RxJava take it as it is, and it answers to
 * the other names the callers give a disposable (release, isReleased).
 */
public interface c_2 extends io.reactivex.rxjava3.disposables.Disposable, disposables.Disposable,
        disposables.Handle, disposables.Subscription, disposables.RxDisposable, disposables.DisposableHandle,
        app.rx.Releasable, app.rx.PendingTask, handles.TaskHandle, reactive.subscriptions.Disposable,
        reactive.disposables.DisposableResource {

    void a();

    boolean c();

    @Override
    default void dispose() {
        a();
    }

    @Override
    default boolean isDisposed() {
        return c();
    }

    @Override
    default void release() {
        a();
    }

    @Override
    default boolean isReleased() {
        return c();
    }

    /** The given RxJava disposable as one of these (itself when it already is one). */
    static c_2 of(io.reactivex.rxjava3.disposables.Disposable d) {
        return d instanceof c_2 ? (c_2) d : new a_2(d, 2);
    }
}
