package reactive.cache;

/**
 * A Completable that runs its source once, on the first subscription, and tells every
 * subscriber, earlier or later, the same outcome; so a running request can be followed again
 * without starting it a second time.
 */
public final class CachedCompletable extends m60.a_2 {
    public final io.reactivex.rxjava3.core.Completable cached;

    public CachedCompletable(io.reactivex.rxjava3.core.CompletableSource source) {
        this.cached = io.reactivex.rxjava3.core.Completable.wrap(source).cache();
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        cached.subscribe(observer);
    }
}
