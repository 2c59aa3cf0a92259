package schedulers;

import java.util.concurrent.Executors;

/** The app's own schedulers: background runs work on a pool of threads that grows as needed. */
public final class AppSchedulers {
    public static final app.scheduling.ExecutorScheduler background =
            new app.scheduling.ExecutorScheduler(Executors.newCachedThreadPool(), 0);

    private AppSchedulers() {
    }
}
