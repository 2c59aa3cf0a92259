package operators;

/**
 * A Completable made from another source by a function or action; kind picks the operator. Kinds
 * 0, 3, 6, 7 and 8 are those of a70.o_2 (flatMapCompletable of a Single, doFinally,
 * onErrorComplete, onErrorResumeNext, flatMapCompletable of a Maybe); 10 turns every item of an
 * Observable into a Completable and completes when the Observable and all of those have.
 */
public final class CompletableOperator extends m60.a_2 {
    public final int kind;
    public final Object source;
    public final Object function;

    public CompletableOperator(int kind, Object source, Object function) {
        this.kind = kind;
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        if (kind == 10) {
            io.reactivex.rxjava3.core.Observable.wrap((m60.n_2) source)
                    .flatMapCompletable((p60.h_2) function)
                    .subscribe(observer);
            return;
        }
        new a70.o_2(kind, source, function).k(observer);
    }
}
