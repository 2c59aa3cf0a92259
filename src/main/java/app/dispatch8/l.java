/*
 * A future that is finished from the start with a failure: every get throws an ExecutionException
 * wrapping error, and each added listener runs at once on its executor.
 */
package app.dispatch8;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future already done; kind 1 is one that failed with error. */
public final class l implements ef.o_2 {
    public final Throwable error;
    public final int kind;

    public l(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Run straight away, as the future is done and no later completion would run the listener.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // A done future cannot be cancelled, so isCancelled stays false.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(error);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        // The timeout is ignored, since get never blocks.
        return get();
    }

    @Override
    public String toString() {
        return super.toString() + "[status=FAILURE, cause=[" + error + "]]";
    }
}
