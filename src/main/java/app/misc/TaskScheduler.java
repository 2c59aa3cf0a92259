package app.misc;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs work later, off the main thread, on its own single worker (started with the first task).
 */
public final class TaskScheduler {

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
}
