package net.valsarex;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task once, delayMillis after it is (re)started, on the given executor. Restarting or
 * firing drops the run that was pending, so at most one is ever pending.
 */
public final class SessionTimer {
    public final ScheduledExecutorService executor;
    public final Runnable task;
    public final long delayMillis;
    private ScheduledFuture<?> pending;

    public SessionTimer(ScheduledExecutorService executor, Runnable task, long delayMillis) {
        this.executor = executor;
        this.task = task;
        this.delayMillis = delayMillis;
    }

    public synchronized void restart() {
        cancel();
        pending = executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    /** Runs the task now instead of at its planned time. */
    public synchronized void fireNow() {
        cancel();
        executor.execute(task);
    }

    public synchronized void cancel() {
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
    }
}
