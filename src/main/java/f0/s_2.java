package f0;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Sets up the camera system on its executor, attempt being the try it is on. The camera repository
 * is already built with the system, so set-up marks it ready and tells the completer; a failure
 * goes to the completer instead.
 */
public final class s_2 implements Runnable {
    public final t_2 cameraX;
    public final Context context;
    public final Executor executor;
    public final int attempt;
    public final o4.h_2<Object> completer;
    /** When set-up was asked for, in elapsed real time. */
    public final long requestedAt;

    public s_2(t_2 cameraX, Context context, Executor executor, int attempt,
            o4.h_2<Object> completer, long requestedAt) {
        this.cameraX = cameraX;
        this.context = context;
        this.executor = executor;
        this.attempt = attempt;
        this.completer = completer;
        this.requestedAt = requestedAt;
    }

    @Override
    public void run() {
        try {
            if (cameraX.a == null || context == null) {
                throw new IllegalStateException("Camera system has no repository or context");
            }
            cameraX.initialized = true;
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
