package z60;

/**
 * groupBy: splits the items by the key the selector gives them; emits one group (k0_2) per key,
 * each emitting its items. delayError 1 keeps an error back until the groups have their items.
 */
public final class m0_2 extends m60.m {
    public final m60.n_2 source;
    public final p60.h_2 keySelector;
    public final int bufferSize;
    public final int delayError;

    public m0_2(m60.n_2 source, p60.h_2 keySelector, int bufferSize, int delayError) {
        this.source = source;
        this.keySelector = keySelector;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        io.reactivex.rxjava3.core.Observable<Object> items = io.reactivex.rxjava3.core.Observable.wrap(source);
        io.reactivex.rxjava3.functions.Function<Object, Object> keys = keySelector;
        items.groupBy(keys, v -> v, delayError != 0, bufferSize)
                .map(group -> (Object) new k0_2(group.getKey(), group))
                .subscribe(observer);
    }
}
