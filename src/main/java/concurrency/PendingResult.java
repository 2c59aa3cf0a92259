package concurrency;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A result still being worked out, as a listenable future.
 */
public interface PendingResult extends ListenableFuture<Object> {
}
