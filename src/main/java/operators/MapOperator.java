package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * One operator on an Observable with one function argument; the kinds are those of z60.c_2 (5
 * filter), except that kind 1 with a function that answers each value with a Single (the
 * recipient search's request, PhoneSearchScreen) switches to that Single: a new value drops the
 * answer still awaited for the one before.
 */
public final class MapOperator extends z60.c_2 {

    public MapOperator(m60.n_2 source, Object function, int kind) {
        super(source, function, kind);
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        if (kind != 1 || !(function instanceof p60.h_2)) {
            super.subscribeActual(observer);
            return;
        }
        // guess: a key function (the offers' filter rows) keeps distinctUntilChanged by its key.
        p60.h_2 mapper = (p60.h_2) function;
        Object[] lastKey = {null, Boolean.FALSE};
        Observable.wrap(source)
                .switchMap(value -> {
                    Object result = mapper.apply(value);
                    if (result instanceof SingleSource) {
                        return Observable.fromSingle((SingleSource<Object>) result);
                    }
                    if (lastKey[1] == Boolean.TRUE && java.util.Objects.equals(lastKey[0], result)) {
                        return Observable.empty();
                    }
                    lastKey[0] = result;
                    lastKey[1] = Boolean.TRUE;
                    return Observable.just(value);
                })
                .subscribe(observer);
    }
}
