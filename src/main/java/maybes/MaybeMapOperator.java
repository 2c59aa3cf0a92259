package maybes;

/**
 * One mapping operator on a Maybe, under the name the profile screen gives it; kind as in x60.p_2
 * (0 flatMap, 1 map, 3 flatMapSingle).
 */
public final class MaybeMapOperator extends x60.p_2 {
    public MaybeMapOperator(Object source, p60.h_2 mapper, int kind) {
        super((m60.h_2) source, mapper, kind);
    }
}
