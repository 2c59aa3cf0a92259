package x60;

import java.util.concurrent.Callable;

/**
 * fromCallable: a Maybe that calls the callable on each subscription and succeeds with its result,
 * or completes empty when it returns null.
 */
public final class q_2 extends m60.h_2 {
    public final Callable<?> callable;

    public q_2(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void q(m60.j_2 observer) {
        io.reactivex.rxjava3.core.Maybe.fromCallable(callable).subscribe(observer);
    }
}
