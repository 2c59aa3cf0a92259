package a70;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * One side effect on a Single, a Consumer; kind picks when it runs: 0 doOnError (with the error),
 * 1 doOnSubscribe (with the subscription, before the source starts), 2 doOnSuccess (with the value).
 */
public final class k_2 extends m60.t_2 {
    public final m60.t_2 source;
    public final Object callback;
    public final int kind;

    public k_2(m60.t_2 source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        Consumer c = (Consumer) callback;
        switch (kind) {
            case 0:
                source.rx().doOnError(c).subscribe(observer);
                break;
            case 1:
                source.rx().doOnSubscribe(c).subscribe(observer);
                break;
            case 2:
                source.rx().doOnSuccess(c).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }
}
