package a70;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/** A Maybe from a Single: the function turns the value into the Maybe (kind 0, flatMapMaybe). */
public final class s_2 extends m60.h_2 {
    public final m60.t_2 source;
    public final Object function;
    public final int kind;

    public s_2(m60.t_2 source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        Function f = (Function) function;
        source.rx().flatMapMaybe(v -> (MaybeSource) f.apply(v)).subscribe(observer);
    }
}
