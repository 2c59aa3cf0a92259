package x60;

import java.util.concurrent.Callable;

/**
 * A Maybe from a call made on each subscription; kind 1 calls a Callable and succeeds with its
 * result, or completes empty when it returns null.
 */
public final class f_2 extends m60.h_2 {
    public final Callable<?> callable;
    public final int kind;

    public f_2(Callable<?> callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown source kind " + kind);
        }
        io.reactivex.rxjava3.core.Maybe.fromCallable(callable).subscribe(observer);
    }
}
