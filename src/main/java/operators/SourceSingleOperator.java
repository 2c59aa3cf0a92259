package operators;

/** A Single built anew for each subscriber (kind 0, defer): the supplier returns the Single (see a70.e_2). */
public final class SourceSingleOperator extends m60.t_2 {
    public final Object supplier;
    public final int kind;

    public SourceSingleOperator(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        new a70.e_2(supplier, kind).l(observer);
    }
}
