package z60;

/** The items of one group of a groupBy (m0_2); a is the key they share. */
public final class k0_2 extends m60.m {
    public final Object a;
    private final io.reactivex.rxjava3.core.ObservableSource<?> items;

    public k0_2(Object key, io.reactivex.rxjava3.core.ObservableSource<?> items) {
        this.a = key;
        this.items = items;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        items.subscribe(observer);
    }
}
