package z60;

/**
 * Filters an Observable (kind 8): only the items that pass the predicate go on. orEmpty turns an
 * error of the result into its end.
 */
public final class FilteredSingle extends m60.m {
    public final m60.n_2 source;
    public final p60.i_2 predicate;
    public final int kind;

    public FilteredSingle(m60.n_2 source, p60.i_2 predicate, int kind) {
        this.source = source;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        if (kind != 8) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        io.reactivex.rxjava3.core.Observable.wrap(source).filter(predicate).subscribe(observer);
    }

    /** An error becomes the end. */
    public final m60.m orEmpty() {
        return from(rx().onErrorComplete());
    }
}
