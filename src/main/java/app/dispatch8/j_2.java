package app.dispatch8;

/**
 * Future helpers: c gives a future already done with value, d a future that follows source but
 * whose cancelling leaves source running.
 */
public final class j_2 {
    private j_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ef.o_2 c(Object value) {
        o4.k_2 future = new o4.k_2();
        new o4.h_2(future).set(value);
        return future;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ef.o_2 d(ef.o_2 source) {
        if (source.isDone()) {
            return source;
        }
        o4.k_2 future = new o4.k_2();
        o4.h_2 completer = new o4.h_2(future);
        source.a(() -> {
            try {
                completer.set(source.get());
            } catch (java.util.concurrent.ExecutionException e) {
                completer.setException(e.getCause());
            } catch (java.util.concurrent.CancellationException e) {
                completer.setCancelled();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                completer.setException(e);
            }
        }, Runnable::run);
        return future;
    }
}
