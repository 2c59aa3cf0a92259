package app.analysis;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches the main thread once crash reporting is on: a check is posted to it every few seconds,
 * and a check that has not run by the next round is logged as a stalled (not responding) main
 * thread. start() begins the watch once; later calls do nothing.
 */
public final class ErrorAnalyzer {
    private static final long INTERVAL_MILLIS = 5000L;
    private static Thread watchdog;

    private ErrorAnalyzer() {
    }

    public static synchronized void start() {
        if (watchdog != null) {
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        watchdog = new Thread(() -> {
            final AtomicBoolean answered = new AtomicBoolean(true);
            while (!Thread.currentThread().isInterrupted()) {
                if (!answered.get()) {
                    Log.w("ErrorAnalyzer", "Main thread did not respond for " + INTERVAL_MILLIS + " ms");
                }
                answered.set(false);
                mainHandler.post(() -> answered.set(true));
                try {
                    Thread.sleep(INTERVAL_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "ErrorAnalyzer");
        watchdog.setDaemon(true);
        watchdog.start();
    }
}
