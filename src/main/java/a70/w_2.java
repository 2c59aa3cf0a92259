package a70;

/**
 * A Single that succeeds when a Completable completes (kind 1): with the supplier's value when a
 * supplier is given, otherwise with the fixed value.
 */
public final class w_2 extends m60.t_2 {
    public final m60.a_2 source;
    public final Object supplier;
    public final Object value;
    public final int kind;

    public w_2(m60.a_2 source, Object supplier, Object value, int kind) {
        this.source = source;
        this.supplier = supplier;
        this.value = value;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        if (supplier != null) {
            source.rx().toSingle(() -> Calls.get(supplier)).subscribe(observer);
        } else {
            source.rx().toSingleDefault(value).subscribe(observer);
        }
    }
}
