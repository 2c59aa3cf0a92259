package app.maybe;

/**
 * One chaining operator on a Maybe under the name the session modules give it; kind picks it: 2
 * flatMap (the function turns the value into another Maybe, whose outcome this takes), 3 map (the
 * function's result is the value passed on).
 */
public final class ChainMaybe extends m60.h_2 {
    public final m60.h_2 source;
    public final p60.h_2 function;
    public final int kind;

    public ChainMaybe(Object source, p60.h_2 function, int kind) {
        this.source = (m60.h_2) source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        switch (kind) {
            case 2:
                source.rx().flatMap(value -> (io.reactivex.rxjava3.core.MaybeSource<Object>) function.apply(value)).subscribe(observer);
                break;
            case 3:
                source.rx().map(value -> function.apply(value)).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown chain kind " + kind);
        }
    }
}
