package v60;

/**
 * Side effects on a Completable (peek): onSubscribe gets the subscription, then onError the error
 * or onComplete runs at the end, onAfterTerminate after either has been passed on, onDispose when
 * the subscriber disposes.
 */
public final class m extends m60.a_2 {
    public final m60.a_2 source;
    public final p60.f_2 onSubscribe;
    public final p60.f_2 onError;
    public final p60.a_2 onComplete;
    public final p60.a_2 onAfterTerminate;
    public final p60.a_2 onDispose;

    public m(m60.a_2 source, p60.f_2 onSubscribe, p60.f_2 onError, p60.a_2 onComplete,
            p60.a_2 onAfterTerminate, p60.a_2 onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        source.rx()
                .doOnLifecycle(d -> onSubscribe.accept(n60.c_2.of(d)), onDispose)
                .doOnError(onError)
                .doOnComplete(onComplete)
                .doAfterTerminate(onAfterTerminate)
                .subscribe(observer);
    }
}
