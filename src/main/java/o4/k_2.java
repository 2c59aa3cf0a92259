/*
 * Wraps an AndroidX ResolvableFuture as an ef.o_2 future. Every future method passes straight to
 * delegate, and the completer h_2 sets a value, a failure or a cancellation on that same delegate.
 * So whatever the completer does is what get, isDone and the listeners see.
 */
package o4;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The future a completer (h_2) completes; tag is what the resolver that made it returned, which
 * names the operation.
 */
public final class k_2 implements ef.o_2 {
    final ResolvableFuture<Object> delegate = ResolvableFuture.create();
    /**
     * Volatile so a label set on one thread is seen by toString on another; while it is unset,
     * toString gives "k_2{null}".
     */
    public volatile String tag;

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        return "k_2{" + tag + "}";
    }
}
