package qn;

import java.util.concurrent.Callable;

/**
 * A piece of work whose result goes to a consumer. It runs at once on the calling thread, so a
 * list screen applies each diff before it computes the next one.
 */
public final class Work<T> {
    public final Callable<T> callable;

    private Work(Callable<T> callable) {
        this.callable = callable;
    }

    public static <T> Work<T> of(Callable<T> callable) {
        return new Work<>(callable);
    }

    public void subscribe(p60.f_2 consumer) {
        T result;
        try {
            result = callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            consumer.accept(result);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
