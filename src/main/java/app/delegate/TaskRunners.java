package app.delegate;

/**
 * Where work runs: background is the shared io scheduler, main the main thread.
 */
public final class TaskRunners {
    public static final m60.s_2 background = schedulers.Schedulers.io;
    /** The main thread: view work is observed on it. */
    public static final m60.s_2 main = m60.s_2.of(io.reactivex.rxjava3.schedulers.Schedulers.from(
            new android.os.Handler(android.os.Looper.getMainLooper())::post));

    private TaskRunners() {
    }
}
