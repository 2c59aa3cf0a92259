package app.completable;

import io.reactivex.rxjava3.core.Completable;

/**
 * Runs source and lets callbacks watch it: onSubscribe when it starts, onError on failure,
 * onComplete on success, onTerminate before either of those reaches the observer and
 * onAfterTerminate after.
 */
public final class PeekCompletable extends m60.a_2 {
    public final io.reactivex.rxjava3.core.CompletableSource source;
    public final p60.f_2 onSubscribe;
    public final p60.f_2 onError;
    public final p60.a_2 onComplete;
    public final p60.a_2 onTerminate;
    public final p60.a_2 onAfterTerminate;

    public PeekCompletable(io.reactivex.rxjava3.core.CompletableSource source, p60.f_2 onSubscribe, p60.f_2 onError,
            p60.a_2 onComplete, p60.a_2 onTerminate, p60.a_2 onAfterTerminate) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onTerminate = onTerminate;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    protected final void subscribeActual(m60.c_2 observer) {
        Completable.wrap(source)
                .doOnSubscribe(onSubscribe::accept)
                .doOnError(onError::accept)
                .doOnComplete(onComplete::run)
                .doOnTerminate(onTerminate::run)
                .doAfterTerminate(onAfterTerminate::run)
                .subscribe(observer);
    }
}
