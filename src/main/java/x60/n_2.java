/*
 * Keeps the Single's subscription in upstream and hands itself downstream as the disposable.
 * onSuccess turns the Single's one value into one of the Maybe's outcomes.
 */
package x60;

/**
 * Observes a Single for a Maybe (kind 1: Single.filter): the value goes on when it passes the
 * predicate, else the Maybe completes empty.
 */
public final class n_2 implements m60.u_2, n60.c_2 {
    public final m60.j_2 downstream;
    public final p60.i_2 predicate;
    public final int kind;
    private n60.c_2 upstream;

    public n_2(m60.j_2 downstream, p60.i_2 predicate, int kind) {
        this.downstream = downstream;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public void b(n60.c_2 d) {
        // The downstream is told of this observer only when the check accepts d.
        if (q60.b_2.j(upstream, d)) {
            upstream = d;
            downstream.b(this);
        }
    }

    @Override
    public void onSuccess(Object t) {
        boolean pass;
        // A predicate that throws ends the Maybe with that error. For example, a predicate that is
        // false for 3 turns Single 3 into an empty Maybe.
        try {
            pass = predicate.test(t);
        } catch (Throwable e) {
            app.payment3.da_2.a(e);
            downstream.onError(e);
            return;
        }
        if (pass) {
            downstream.onSuccess(t);
        } else {
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void a() {
        n60.c_2 d = upstream;
        // upstream is swapped for a disposed value before the old one is disposed, so c() reports
        // true afterwards.
        upstream = n60.c_2.of(io.reactivex.rxjava3.disposables.Disposable.disposed());
        d.a();
    }

    @Override
    public boolean c() {
        return upstream.c();
    }
}
