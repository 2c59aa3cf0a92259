package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;

import concurrency.PendingResult;

/**
 * Ready-made pending results.
 */
public final class FutureUtils {

    private FutureUtils() {
    }

    /** A result that is already there: listeners run at once and get returns the value. */
    public static PendingResult immediate(Object value) {
        return new Immediate(value);
    }

    static final class Immediate extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object>
            implements PendingResult {
        Immediate(Object value) {
            super(Futures.immediateFuture(value));
        }
    }
}
