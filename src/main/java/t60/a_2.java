package t60;

/**
 * Observes a Maybe for a Maybe (kind 0: mapOptional): the function turns the value into an
 * Optional; a present one goes on as the value, an empty one ends it empty.
 */
public final class a_2 implements m60.j_2, n60.c_2 {
    public final m60.j_2 downstream;
    public final p60.h_2 mapper;
    public final int kind;
    private n60.c_2 upstream;

    public a_2(m60.j_2 downstream, p60.h_2 mapper, int kind) {
        this.downstream = downstream;
        this.mapper = mapper;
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
    public void onSuccess(Object t) {
        java.util.Optional<?> result;
        try {
            result = java.util.Objects.requireNonNull((java.util.Optional<?>) mapper.apply(t), "The mapper returned a null item");
        } catch (Throwable e) {
            app.payment3.da_2.a(e);
            downstream.onError(e);
            return;
        }
        if (result.isPresent()) {
            downstream.onSuccess(result.get());
        } else {
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void a() {
        n60.c_2 d = upstream;
        upstream = n60.c_2.of(io.reactivex.rxjava3.disposables.Disposable.disposed());
        d.a();
    }

    @Override
    public boolean c() {
        return upstream.c();
    }
}
