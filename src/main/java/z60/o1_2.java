package z60;

import java.util.concurrent.TimeUnit;

/** debounce: an item once no other has followed for timeout milliseconds (timed on the scheduler). */
public final class o1_2 extends m60.m {
    public final m60.n_2 source;
    public final long timeout;
    public final m60.s_2 scheduler;

    public o1_2(m60.n_2 source, long timeout, m60.s_2 scheduler) {
        this.source = source;
        this.timeout = timeout;
        this.scheduler = scheduler;
    }

    /** The same, with the scheduler as a screen host hands it over. */
    public o1_2(m60.n_2 source, long timeout, reactive.Scheduler scheduler) {
        this(source, timeout, scheduler instanceof m60.s_2 ? (m60.s_2) scheduler : m60.s_2.of(scheduler.rx()));
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        io.reactivex.rxjava3.core.Observable.wrap(source)
                .debounce(timeout, TimeUnit.MILLISECONDS, scheduler.rx())
                .subscribe(observer);
    }
}
