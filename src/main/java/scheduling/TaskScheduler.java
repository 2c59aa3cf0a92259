/*
 * Wraps each ScheduledFuture of the executor in a handle: dispose cancels without interrupting a
 * run already started, and isDisposed is true once the future is done, whether cancelled, finished
 * or failed.
 */
package scheduling;

import handles.TaskHandle;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs tasks later on its executor; each one can be cancelled through its handle. */
public final class TaskScheduler {
    public final ScheduledExecutorService executor;

    public TaskScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public TaskHandle schedule(Runnable task, long delay, TimeUnit unit) {
        ScheduledFuture<?> future = executor.schedule(task, delay, unit);
        return new TaskHandle() {
            @Override
            public void dispose() {
                future.cancel(false);
            }

            @Override
            public boolean isDisposed() {
                return future.isDone();
            }
        };
    }
}
