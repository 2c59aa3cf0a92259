package futures;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * The result of a queued request: set once it is answered, failed with setException, or
 * cancelled by whoever no longer needs it.
 */
public final class RequestQueueC<V> extends AbstractFuture<V> {

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
