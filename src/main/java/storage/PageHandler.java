package storage;

import io.reactivex.rxjava3.functions.Function;

/**
 * Takes a page the server sent for the inbox and keeps it in the page loader (slot b holds the
 * latest page); completes at once.
 */
public final class PageHandler implements Function<Object, io.reactivex.rxjava3.core.CompletableSource> {
    public final com.google.firebase.messaging.p_2 pageLoader;

    public PageHandler(com.google.firebase.messaging.p_2 pageLoader) {
        this.pageLoader = pageLoader;
    }

    @Override
    public io.reactivex.rxjava3.core.CompletableSource apply(Object page) {
        // guess: the loaded page is kept in slot b for the inbox to show
        return io.reactivex.rxjava3.core.Completable.fromAction(() -> pageLoader.b = page);
    }
}
