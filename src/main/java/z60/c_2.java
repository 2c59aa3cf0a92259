package z60;

import io.reactivex.rxjava3.core.Observable;

/**
 * One operator on an Observable with one function argument; kind picks it:
 * 1 distinctUntilChanged (with the comparer, p60.d_2, or by the key the function, p60.h_2, gives),
 * 2 doAfterNext (p60.f_2), 3 doOnDispose
 * (p60.a_2), 5 filter (p60.i_2), 7 takeWhile (p60.i_2).
 */
public class c_2 extends m60.m {
    public final m60.n_2 source;
    public final Object function;
    public final int kind;

    public c_2(m60.n_2 source, Object function, int kind) {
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
                out = function instanceof p60.d_2
                        ? up.distinctUntilChanged((p60.d_2) function)
                        : up.distinctUntilChanged((p60.h_2) function);
                break;
            case 2:
                out = up.doAfterNext((p60.f_2) function);
                break;
            case 3:
                out = up.doOnDispose((p60.a_2) function);
                break;
            case 5:
                out = up.filter((p60.i_2) function);
                break;
            case 7:
                out = up.takeWhile((p60.i_2) function);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
        out.subscribe(observer);
    }
}
