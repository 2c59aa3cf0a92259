package operators;

/**
 * A Completable made from another source by a function or action; kind picks the operator.
 * The kinds are those of a70.o_2: 0 flatMapCompletable of a Single, 3 doFinally, 6 onErrorComplete,
 * 7 onErrorResumeNext, 8 flatMapCompletable of a Maybe.
 */
public final class ActionTask extends m60.a_2 {
    public final int kind;
    public final Object source;
    public final Object function;

    public ActionTask(int kind, Object source, Object function) {
        this.kind = kind;
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        new a70.o_2(kind, source, function).k(observer);
    }
}
