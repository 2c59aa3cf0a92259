package tracking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The analytics client. Its core keeps the user properties reported so far and runs every update
 * on the core's worker, one at a time, off the caller's thread.
 */
public final class AnalyticsClient {
    public final Core core = new Core();

    /** The client's state and the worker that changes it. */
    public static final class Core {
        public final Worker worker = new Worker();
        /** The latest value of each user property, by property name. */
        public final Map<String, String> userProperties = new ConcurrentHashMap<>();
    }

    /** Runs the core's updates in order on one background thread. */
    public static final class Worker {
        public final Executor executor = Executors.newSingleThreadExecutor();
    }
}
