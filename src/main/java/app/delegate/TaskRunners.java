package app.delegate;

/**
 * Where background work runs: background is the shared io scheduler.
 */
public final class TaskRunners {
    public static final m60.s_2 background = schedulers.Schedulers.io;

    private TaskRunners() {
    }
}
