package maybes;

/**
 * One side effect on a Maybe, under the name the profile screen gives it; kind as in x60.k_2
 * (1 doAfterSuccess, 2 doFinally).
 */
public final class MaybeOperator extends x60.k_2 {
    public MaybeOperator(Object source, Object callback, int kind) {
        super((m60.h_2) source, callback, kind);
    }
}
