package operators;

/**
 * One mapping operator on an Observable; kind picks it: 0 mapOptional (the function returns an
 * Optional; only present values are emitted), 3 map.
 */
public final class MappedSource extends m60.m {
    public final m60.n_2 source;
    public final p60.h_2 function;
    public final int kind;

    public MappedSource(m60.n_2 source, p60.h_2 function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        io.reactivex.rxjava3.core.Observable<Object> up = io.reactivex.rxjava3.core.Observable.wrap(source);
        switch (kind) {
            case 0:
                up.mapOptional(v -> (java.util.Optional<Object>) function.apply(v)).subscribe(observer);
                break;
            case 3:
                up.map(function).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }
}
