package x60;

import java.util.concurrent.Callable;

/**
 * A Maybe made on each subscription; kind 1 calls a Callable and succeeds with its result (the
 * outcome of the Maybe it gives, when it gives one), or completes empty when it returns null;
 * kind 2 fails with the given error.
 */
public final class f_2 extends m60.h_2 {
    public final Callable<?> callable;
    public final Throwable error;
    public final int kind;

    public f_2(Callable<?> callable, int kind) {
        this.callable = callable;
        this.error = null;
        this.kind = kind;
    }

    public f_2(Throwable error, int kind) {
        this.callable = null;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        switch (kind) {
            case 1:
                // A callable that makes a Maybe (a step opening a screen) gives that Maybe's outcome.
                io.reactivex.rxjava3.core.Maybe.fromCallable(callable)
                        .flatMap(value -> value instanceof io.reactivex.rxjava3.core.MaybeSource
                                ? (io.reactivex.rxjava3.core.MaybeSource<Object>) value
                                : io.reactivex.rxjava3.core.Maybe.just(value))
                        .subscribe(observer);
                break;
            case 2:
                io.reactivex.rxjava3.core.Maybe.error(error).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown source kind " + kind);
        }
    }
}
