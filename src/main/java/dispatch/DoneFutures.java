package dispatch;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Reads the outcome of futures that are already done.
 */
public final class DoneFutures {
    private DoneFutures() {
    }

    /**
     * The value of a done future, waiting through interrupts (which are then restored); a failed
     * future throws its ExecutionException. A future that is not done is a caller error.
     */
    public static Object awaitDone(Future<?> future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
