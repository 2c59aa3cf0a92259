package a70;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * A Single made from another by a function; kind picks how: 0 flatMap (the function returns the
 * next Single), 1 map (it returns the new value), 2 onErrorResumeNext (it turns the error into the
 * Single to continue with).
 */
public final class m extends m60.t_2 {
    public final m60.t_2 source;
    public final Object function;
    public final int kind;

    public m(m60.t_2 source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        Function f = (Function) function;
        switch (kind) {
            case 0:
                source.rx().flatMap(v -> (SingleSource) f.apply(v)).subscribe(observer);
                break;
            case 1:
                source.rx().map(f).subscribe(observer);
                break;
            case 2:
                source.rx().onErrorResumeNext(e -> (SingleSource) f.apply(e)).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }
}
