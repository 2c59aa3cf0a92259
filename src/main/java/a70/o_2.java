package a70;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * A Completable made from another source; kind picks how. 0: a Single's value is turned into the
 * Completable to run (flatMapCompletable). 3: an Action runs once the Completable ended or was
 * disposed (doFinally). 6: errors that pass the predicate end it normally (onErrorComplete).
 * 7: an error is turned into the Completable to continue with (onErrorResumeNext). 8: a Maybe's
 * value is turned into the Completable to run; an empty Maybe completes (flatMapCompletable).
 */
public final class o_2 extends m60.a_2 {
    public final int kind;
    public final Object source;
    public final Object function;

    public o_2(int kind, Object source, Object function) {
        this.kind = kind;
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        switch (kind) {
            case 0: {
                Function f = (Function) function;
                ((m60.t_2) source).rx().flatMapCompletable(v -> (CompletableSource) f.apply(v)).subscribe(observer);
                break;
            }
            case 3:
                ((m60.a_2) source).rx().doFinally((Action) function).subscribe(observer);
                break;
            case 6:
                ((m60.a_2) source).rx().onErrorComplete((Predicate) function).subscribe(observer);
                break;
            case 7: {
                Function f = (Function) function;
                ((m60.a_2) source).rx().onErrorResumeNext(e -> (CompletableSource) f.apply(e)).subscribe(observer);
                break;
            }
            case 8: {
                Function f = (Function) function;
                ((m60.h_2) source).rx().flatMapCompletable(v -> (CompletableSource) f.apply(v)).subscribe(observer);
                break;
            }
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }
}
