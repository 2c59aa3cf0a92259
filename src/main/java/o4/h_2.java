package o4;

/**
 * Completes the future it was made for: set with a value, setException with a failure,
 * setCancelled cancels it. Each returns whether this call completed the future.
 */
public final class h_2<T> {
    public final k_2 future;

    public h_2(k_2 future) {
        this.future = future;
    }

    public boolean set(T value) {
        return future.delegate.set(value);
    }

    public boolean setException(Throwable error) {
        return future.delegate.setException(error);
    }

    public boolean setCancelled() {
        return future.delegate.cancel(true);
    }
}
