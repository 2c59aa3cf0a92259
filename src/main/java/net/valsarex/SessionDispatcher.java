package net.valsarex;

import io.reactivex.rxjava3.functions.Consumer;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs the work of a signed-in session one task at a time on its executor, and keeps the session's
 * timer. Work posted after stop is dropped.
 */
public final class SessionDispatcher {
    public final ScheduledExecutorService executor;
    public final SessionTimer timer;
    public volatile boolean active = true;

    public SessionDispatcher(ScheduledExecutorService executor, SessionTimer timer) {
        this.executor = executor;
        this.timer = timer;
    }

    /** Runs task (a Runnable, or a Consumer that is given this dispatcher) while active. */
    public void post(Object task) {
        executor.execute(() -> {
            if (!active) {
                return;
            }
            try {
                if (task instanceof Runnable) {
                    ((Runnable) task).run();
                } else {
                    ((Consumer) task).accept(this);
                }
            } catch (Throwable e) {
                throw new RuntimeException("Session task failed: " + task, e);
            }
        });
    }

    public void stop() {
        active = false;
        timer.cancel();
    }
}
