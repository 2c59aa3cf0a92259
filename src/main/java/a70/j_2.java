package a70;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A hook run when a Single ends; kind picks it. 0: an Action runs after the Single ended
 * (doAfterTerminate), or a BiConsumer gets the value or error (doOnEvent). 1: an Action runs once it
 * ended or was disposed (doFinally), or a Consumer gets the value (doOnSuccess). 2: doFinally.
 */
public final class j_2 extends m60.t_2 {
    public final m60.t_2 source;
    public final Object callback;
    public final int kind;

    public j_2(m60.t_2 source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        switch (kind) {
            case 0:
                if (callback instanceof Action) {
                    source.rx().doAfterTerminate((Action) callback).subscribe(observer);
                } else {
                    source.rx().doOnEvent((BiConsumer) callback).subscribe(observer);
                }
                break;
            case 1:
                if (callback instanceof Action) {
                    source.rx().doFinally((Action) callback).subscribe(observer);
                } else {
                    source.rx().doOnSuccess((Consumer) callback).subscribe(observer);
                }
                break;
            case 2:
                source.rx().doFinally((Action) callback).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }
}
