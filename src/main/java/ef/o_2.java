package ef;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that tells listeners when it is done: a runs listener on executor then. */
public interface o_2 extends ListenableFuture<Object> {
    default void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
