package completables;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import org.reactivestreams.Publisher;

/**
 * A Completable made from one value, chosen by kind: 1 fails at once with the given error; 3 runs
 * every Completable the given stream (an Observable or a Flowable) emits, all at the same time, and
 * completes when the stream and all of them have completed (merge).
 */
public final class CompletionFactory extends m60.a_2 {
    public final Object value;
    public final int kind;

    public CompletionFactory(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        switch (kind) {
            case 1:
                Completable.error((Throwable) value).subscribe(observer);
                break;
            case 3:
                if (value instanceof Publisher) {
                    Completable.merge(Flowable.fromPublisher((Publisher<? extends CompletableSource>) value)).subscribe(observer);
                } else {
                    Observable.wrap((ObservableSource<CompletableSource>) value)
                            .flatMapCompletable(source -> source)
                            .subscribe(observer);
                }
                break;
            default:
                throw new IllegalStateException("Unknown completion kind " + kind);
        }
    }
}
