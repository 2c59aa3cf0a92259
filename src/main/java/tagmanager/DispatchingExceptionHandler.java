/*
 * Handles uncaught thread exceptions in one of two ways, picked by the kind code stored with the
 * owner. Kind 0 treats the owner as a ServiceClient and logs the failure through its monitor when
 * one is set. Every other kind treats the owner as an h2_2, logs at SEVERE with its a label, and
 * only on the first call runs a shutdown sequence that ends by moving r to TRANSIENT_FAILURE.
 */
package tagmanager;

import java.util.concurrent.ScheduledFuture;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.dispatch2.WrapperBase;
import bd.f2_2;
import i50.h2_2;
import i50.v1_2;

public final class DispatchingExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Selects the branch in uncaughtException, and the owner must match the type that branch casts
     * to or the cast throws.
     */
    public final int kind;
    public final Object owner;

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        switch (kind) {
            default:
                Logger logger = h2_2.c0;
                Level level = Level.SEVERE;
                h2_2 manager = (h2_2) this.owner;
                StringBuilder sb = new StringBuilder("[");
                sb.append(manager.a);
                sb.append("] Uncaught exception in the SynchronizationContext. Panic!");
                logger.log(level, sb.toString(), throwable);
                // z is set before the rest of the sequence, so a later uncaught exception only
                // logs and does not repeat the shutdown.
                if (!manager.z) {
                    manager.z = true;
                    f2_2 scheduler = manager.a0;
                    // Clears the scheduler's b flag, then cancels any pending scheduled future
                    // without interrupting it and drops the reference.
                    scheduler.b = false;
                    ScheduledFuture<?> scheduledFuture = (ScheduledFuture<?>) scheduler.g;
                    if (scheduledFuture != null) {
                        scheduledFuture.cancel(false);
                        scheduler.g = null;
                    }
                    manager.k(false);
                    // The same wrapped throwable is stored in y_3 and passed to E.g.
                    v1_2 failure = new v1_2(throwable);
                    manager.y_3 = failure;
                    manager.E.g(failure);
                    manager.P.h(null);
                    manager.N.i(4, "PANIC! Entering TRANSIENT_FAILURE");
                    manager.r.c(h50.l.TRANSIENT_FAILURE);
                    return;
                }
                return;
            case 0:
                // When the monitor is null, the throwable is dropped without being logged.
                WrapperBase wrapper = (ServiceMonitor) ((ServiceClient) owner).monitor;
                if (wrapper != null) {
                    wrapper.logErrorWithThrowable(throwable, "Job execution failed");
                    return;
                }
                return;
        }
    }

    public DispatchingExceptionHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
