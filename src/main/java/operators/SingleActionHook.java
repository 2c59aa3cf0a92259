package operators;

/**
 * A hook run when a Single ends; kind picks it (those of a70.j_2): 0 an Action after the Single
 * ended (doAfterTerminate), or a BiConsumer given the value or error (doOnEvent); 1 an Action once it
 * ended or was disposed (doFinally), or a Consumer given the value (doOnSuccess).
 */
public final class SingleActionHook extends m60.t_2 {
    public final Object source;
    public final Object function;
    public final int kind;

    public SingleActionHook(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        new a70.j_2((m60.t_2) source, function, kind).l(observer);
    }
}
