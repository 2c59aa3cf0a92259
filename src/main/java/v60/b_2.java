package v60;

/**
 * cache: the source Completable runs once, on the first subscription; every subscriber, early or
 * late, gets its outcome.
 */
public final class b_2 extends m60.a_2 {
    public final m60.a_2 source;
    private final io.reactivex.rxjava3.core.Completable cached;

    public b_2(m60.a_2 source) {
        this.source = source;
        this.cached = source.rx().cache();
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        cached.subscribe(observer);
    }
}
