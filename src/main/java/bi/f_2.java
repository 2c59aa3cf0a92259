/*
 * Links a new future to future: once future is done, its result, failure cause or cancellation is
 * passed to the completer on executor. Separately, a main-thread timer sets a TimeoutException
 * after timeoutMillis.
 */
package bi;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

/**
 * Follows future (kind 2): the new future gets its result, or fails with a TimeoutException when
 * future is not done within timeoutMillis.
 */
public final class f_2 implements o4.i_2<Object> {
    public final ef.o_2 future;
    public final Executor executor;
    public final long timeoutMillis;
    public final int kind;

    public f_2(ef.o_2 future, Executor executor, long timeoutMillis, int kind) {
        this.future = future;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public Object l(o4.h_2<Object> completer) {
        // Only kind 2 is handled; any other kind throws before anything is scheduled.
        if (kind != 2) {
            throw new IllegalStateException("Unknown resolver kind " + kind);
        }
        // The listener runs once future is done, so get() returns without waiting.
        future.a(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                // The failure is unwrapped, so the completer gets the future's own exception.
                completer.setException(e.getCause());
            } catch (java.util.concurrent.CancellationException e) {
                completer.setCancelled();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                completer.setException(e);
            }
        }, executor);
        // The timer is posted whether or not future finishes first; with timeoutMillis 500 it
        // fires 500 ms after this call.
        new Handler(Looper.getMainLooper()).postDelayed(() -> executor.execute(() ->
            completer.setException(new TimeoutException("Future[" + future + "] is not done within "
                + timeoutMillis + " ms."))), timeoutMillis);
        return "TimeoutFuture[" + future + "]";
    }
}
