package operators;

import java.util.concurrent.Callable;

/** A Single of what the callable returns, called anew for each subscriber (kind 0, fromCallable). */
public final class FromCallableOperator extends m60.t_2 {
    public final Callable<?> callable;
    public final int kind;

    public FromCallableOperator(Callable<?> callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown source kind " + kind);
        }
        io.reactivex.rxjava3.core.Single.fromCallable(callable).subscribe(observer);
    }
}
