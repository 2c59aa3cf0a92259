package completions;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * A Completable made from a stream and a mapper (kind 8, flatMapCompletable): each item is mapped
 * to a Completable and run; it completes when the stream and every mapped Completable have
 * completed, and the first error ends it.
 */
public final class StreamCompletion extends m60.a_2 {
    public final int kind;
    public final Object source;
    public final Object mapper;

    public StreamCompletion(int kind, Object source, Object mapper) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        if (kind != 8) {
            throw new IllegalStateException("Unknown completion kind " + kind);
        }
        io.reactivex.rxjava3.functions.Function<Object, Object> function =
                (io.reactivex.rxjava3.functions.Function<Object, Object>) mapper;
        Observable.wrap((ObservableSource<Object>) source)
                .flatMapCompletable(item -> (CompletableSource) function.apply(item))
                .subscribe(observer);
    }
}
