package app.functions;

/**
 * The steps of a trip rating's cache update, by kind. 13: the cached order goes on (as a Maybe)
 * to be written back to the cache. 14: a written order needs nothing more (a completed
 * Completable).
 */
public final class ResultMapper implements p60.h_2 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object order) {
        switch (kind) {
            case 13:
                // guess: the rating itself lives on the server; the cached order is kept as it is.
                return m60.h_2.j(order);
            case 14:
                return m60.a_2.from(io.reactivex.rxjava3.core.Completable.complete());
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
