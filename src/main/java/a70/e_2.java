package a70;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.concurrent.Callable;

/**
 * A Single built anew for each subscriber (kind 0, defer): the supplier, an RxJava or java.util
 * Supplier or a Callable, returns the Single to subscribe to.
 */
public final class e_2 extends m60.t_2 {
    public final Object supplier;
    public final int kind;

    public e_2(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown source kind " + kind);
        }
        Single.defer(() -> (SingleSource) Calls.get(supplier)).subscribe(observer);
    }
}
