package t60;

/**
 * One operator on an Observable with a Java function; kind picks it: 0 mapOptional (the function
 * returns an Optional; only present values go on), 1 flatMapStream (the function returns a
 * java.util.stream.Stream whose items go on in order).
 */
public final class c_2 extends m60.m {
    public final m60.n_2 source;
    public final p60.h_2 function;
    public final int kind;

    public c_2(m60.n_2 source, p60.h_2 function, int kind) {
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
            case 1:
                up.flatMapStream(v -> (java.util.stream.Stream<Object>) function.apply(v)).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }
}
