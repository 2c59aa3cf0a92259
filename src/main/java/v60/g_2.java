package v60;

import java.util.concurrent.Callable;

/**
 * A Completable built anew for each subscriber (kind 0, defer): the supplier (p60.j_2, a
 * java.util.function.Supplier or a Callable) is called and the Completable it returns is
 * followed; when it returns anything else, the call itself was the work and it completes.
 */
public final class g_2 extends m60.a_2 {
    public final Object supplier;
    public final int kind;

    public g_2(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown source kind " + kind);
        }
        io.reactivex.rxjava3.core.Completable.defer(() -> {
            Object result = call(supplier);
            return result instanceof io.reactivex.rxjava3.core.CompletableSource
                    ? (io.reactivex.rxjava3.core.CompletableSource) result
                    : io.reactivex.rxjava3.core.Completable.complete();
        }).subscribe(observer);
    }

    private static Object call(Object supplier) throws Throwable {
        if (supplier instanceof p60.j_2) {
            return ((p60.j_2) supplier).get();
        }
        if (supplier instanceof java.util.function.Supplier) {
            return ((java.util.function.Supplier) supplier).get();
        }
        return ((Callable) supplier).call();
    }
}
