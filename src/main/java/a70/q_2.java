package a70;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * An Observable made from another source by a function; kind picks how. 0: a Single's value is
 * turned into an Iterable whose items are emitted (flattenAsObservable). 2: a Maybe's value is
 * turned into the Observable to follow (flatMapObservable). 3: each item of an Observable is
 * turned into a source (Observable, Single, Maybe or Completable) and only the latest one is
 * followed (switchMap). 4: a Single's value is turned into the Observable to follow.
 */
public final class q_2 extends m60.m {
    public final int kind;
    public final Object source;
    public final Object function;

    public q_2(int kind, Object source, Object function) {
        this.kind = kind;
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        Function f = (Function) function;
        switch (kind) {
            case 0:
                ((m60.t_2) source).rx().flattenAsObservable(v -> (Iterable<Object>) f.apply(v)).subscribe(observer);
                break;
            case 2:
                ((m60.h_2<Object>) source).rx().flatMapObservable(v -> (ObservableSource<Object>) f.apply(v)).subscribe(observer);
                break;
            case 3:
                Observable.wrap((m60.m) source).switchMap(v -> asObservable(f.apply(v))).subscribe(observer);
                break;
            case 4:
                ((m60.t_2) source).rx().flatMapObservable(v -> (ObservableSource<Object>) f.apply(v)).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }

    private static Observable<Object> asObservable(Object next) {
        if (next instanceof ObservableSource) {
            return Observable.wrap((ObservableSource<Object>) next);
        }
        if (next instanceof SingleSource) {
            return Single.wrap((SingleSource<Object>) next).toObservable();
        }
        if (next instanceof MaybeSource) {
            return Maybe.wrap((MaybeSource<Object>) next).toObservable();
        }
        return Completable.wrap((CompletableSource) next).toObservable();
    }
}
