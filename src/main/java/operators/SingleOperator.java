package operators;

/**
 * A Single made from another by a function; kind picks how (those of a70.m): 0 flatMap (the function
 * returns the next Single), 1 map (it returns the new value), 2 onErrorResumeNext (it turns the
 * error into the Single to continue with).
 */
public final class SingleOperator extends m60.t_2 {
    public final Object source;
    public final Object function;
    public final int kind;

    public SingleOperator(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        new a70.m((m60.t_2) source, function, kind).l(observer);
    }
}
