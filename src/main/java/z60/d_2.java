package z60;

/**
 * Collects every item of an Observable into a new HashMap through the collector (called with the
 * map and each item) and succeeds with the map when the Observable completes.
 */
public final class d_2 extends m60.t_2 {
    public final m60.n_2 source;
    public final p60.b_2 collector;

    public d_2(m60.n_2 source, p60.b_2 collector) {
        this.source = source;
        this.collector = collector;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        io.reactivex.rxjava3.core.Observable.wrap(source)
                .collect(java.util.HashMap::new, (map, item) -> collector.accept(map, item))
                .subscribe((io.reactivex.rxjava3.core.SingleObserver) observer);
    }
}
