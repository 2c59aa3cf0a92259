package z60;

/**
 * The observer of an Observable that reduces it to a Maybe (kind 2): the items are combined in
 * order with the reducer; the result goes to the Maybe observer when the Observable completes, and
 * nothing (onComplete) when it had no items.
 */
public final class b_2 implements m60.o_2, n60.c_2 {
    public final m60.j_2 downstream;
    public final p60.c_2 reducer;
    public final int kind;
    private n60.c_2 upstream;
    private Object value;
    private boolean done;

    public b_2(m60.j_2 downstream, p60.c_2 reducer, int kind) {
        this.downstream = downstream;
        this.reducer = reducer;
        this.kind = kind;
    }

    @Override
    public void b(n60.c_2 d) {
        if (q60.b_2.j(upstream, d)) {
            upstream = d;
            downstream.b(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        Object v = value;
        if (v == null) {
            value = t;
            return;
        }
        try {
            value = java.util.Objects.requireNonNull(reducer.apply(v, t), "The reducer returned a null value");
        } catch (Throwable e) {
            app.payment3.da_2.a(e);
            upstream.a();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            app.payment3.q_2.g(e);
            return;
        }
        done = true;
        value = null;
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        Object v = value;
        value = null;
        if (v != null) {
            downstream.onSuccess(v);
        } else {
            downstream.onComplete();
        }
    }

    @Override
    public void a() {
        upstream.a();
    }

    @Override
    public boolean c() {
        return upstream.c();
    }
}
