package z60;

/** An Observable as a Maybe; kind 1 takes its first item (empty when it completes without one). */
public final class t0_2 extends m60.h_2 {
    public final m60.n_2 source;
    public final int kind;

    public t0_2(m60.n_2 source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        io.reactivex.rxjava3.core.Observable.wrap(source).firstElement().subscribe(observer);
    }
}
