package a70;

import io.reactivex.rxjava3.core.Single;

/**
 * A Single from another kind of source: 1 calls a Callable (or Supplier) on each subscription and
 * succeeds with its result; 3 takes the only item of an Observable (m60.m), failing if it has none
 * or more than one.
 */
public final class d_2 extends m60.t_2 {
    public final Object source;
    public final int kind;

    public d_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        switch (kind) {
            case 1:
                Single.fromCallable(() -> Calls.call(source)).subscribe(observer);
                break;
            case 3:
                ((m60.m) source).rx().singleOrError().subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown source kind " + kind);
        }
    }
}
