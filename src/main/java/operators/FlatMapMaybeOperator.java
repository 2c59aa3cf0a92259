package operators;

/** A Maybe from a Single: the function turns the value into the Maybe (kind 0, flatMapMaybe; see a70.s_2). */
public final class FlatMapMaybeOperator extends m60.h_2 {
    public final Object source;
    public final Object function;
    public final int kind;

    public FlatMapMaybeOperator(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        new a70.s_2((m60.t_2) source, function, kind).p(observer);
    }
}
