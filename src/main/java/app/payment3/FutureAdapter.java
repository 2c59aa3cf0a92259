package app.payment3;

/** Makes a future that the resolver completes through the completer it is given. */
public final class FutureAdapter {

    private FutureAdapter() {
    }

    public static <T> com.google.common.util.concurrent.ListenableFuture<T> getFuture(
            androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<T> resolver) {
        return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver);
    }
}
