package z60;

import io.reactivex.rxjava3.core.Observable;

/**
 * One mapping operator on an Observable; kind picks it: 1 flatMapMaybe (each item to a Maybe), 2
 * flatMapSingle (each item to a Single), 3 map, 4 repeatWhen (the function gets the completions
 * as an Observable and returns when to subscribe again).
 */
public class d0_2 extends m60.m {
    public final m60.n_2 source;
    public final p60.h_2 function;
    public final int kind;

    public d0_2(m60.n_2 source, p60.h_2 function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        Observable<Object> up = Observable.wrap(source);
        Observable<Object> out;
        switch (kind) {
            case 1:
                out = up.flatMapMaybe(function);
                break;
            case 2:
                out = up.flatMapSingle(function);
                break;
            case 3:
                out = up.map(function);
                break;
            case 4:
                out = up.repeatWhen(completions -> (io.reactivex.rxjava3.core.ObservableSource<?>) function.apply(m60.m.from(completions)));
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
        out.subscribe(observer);
    }
}
