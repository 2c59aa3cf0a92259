package app.reactive.maybe;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

/**
 * A Maybe built anew for each subscriber (kind 1, defer): the supplier (an RxJava or java.util
 * Supplier or a Callable) returns the Maybe to follow; a failing supplier fails the Maybe.
 */
public final class DeferredMaybe extends m60.h_2 {
    public final Object supplier;
    public final int kind;

    public DeferredMaybe(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        io.reactivex.rxjava3.core.Maybe.defer(() -> (io.reactivex.rxjava3.core.MaybeSource<Object>) get()).subscribe(observer);
    }

    private Object get() throws Throwable {
        if (supplier instanceof io.reactivex.rxjava3.functions.Supplier) {
            return ((io.reactivex.rxjava3.functions.Supplier<?>) supplier).get();
        }
        if (supplier instanceof Supplier) {
            return ((Supplier<?>) supplier).get();
        }
        return ((Callable<?>) supplier).call();
    }
}
