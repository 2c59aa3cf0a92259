package operators;

/** An Observable built anew for each subscriber (kind 0, defer): the supplier returns the source to follow. */
public final class DeferredSource extends m60.m {
    public final p60.j_2 supplier;
    public final int kind;

    public DeferredSource(p60.j_2 supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        io.reactivex.rxjava3.core.Observable.defer(() -> (io.reactivex.rxjava3.core.ObservableSource<?>) supplier.get())
                .subscribe(observer);
    }
}
