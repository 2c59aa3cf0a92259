package z60;

/** doOnEach: calls onNext for each item, onError or onComplete at the end, then passes it on. */
public final class s_2 extends m60.m {
    public final m60.n_2 source;
    public final p60.f_2 onNext;
    public final p60.f_2 onError;
    public final p60.a_2 onComplete;

    public s_2(m60.n_2 source, p60.f_2 onNext, p60.f_2 onError, p60.a_2 onComplete) {
        this.source = source;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        io.reactivex.rxjava3.core.Observable.wrap(source)
                .doOnNext(onNext)
                .doOnError(onError)
                .doOnComplete(onComplete)
                .subscribe(observer);
    }
}
