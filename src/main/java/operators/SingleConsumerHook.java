package operators;

/**
 * One side effect on a Single, a Consumer; kind picks when it runs (those of a70.k_2): 0 doOnError
 * (with the error), 1 doOnSubscribe (with the subscription), 2 doOnSuccess (with the value).
 */
public final class SingleConsumerHook extends m60.t_2 {
    public final Object source;
    public final Object function;
    public final int kind;

    public SingleConsumerHook(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        new a70.k_2((m60.t_2) source, function, kind).l(observer);
    }
}
