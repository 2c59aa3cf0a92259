package z60;

import java.util.concurrent.TimeUnit;

/**
 * delay: each item and the completion come the given time later, on the scheduler. Kind 1 delays
 * an error too; kind 0 passes it on at once.
 */
public final class m extends m60.m {
    public final m60.n_2 source;
    public final long delay;
    public final TimeUnit unit;
    public final m60.s_2 scheduler;
    public final int kind;

    public m(m60.n_2 source, long delay, TimeUnit unit, m60.s_2 scheduler, int kind) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        io.reactivex.rxjava3.core.Observable.wrap(source)
                .delay(delay, unit, scheduler.rx(), kind == 1)
                .subscribe(observer);
    }
}
