/*
 * Emits increasing Long counts from RxJava's interval, timed by the wrapped scheduler, with a
 * separate timer for each subscriber.
 */
package z60;

import java.util.concurrent.TimeUnit;

/** interval: 0, 1, 2, ... the first after initialDelay, then one every period, on the scheduler. */
public final class r0_2 extends m60.m {
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;
    public final m60.s_2 scheduler;

    public r0_2(long initialDelay, long period, TimeUnit unit, m60.s_2 scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        // A later subscriber starts again from 0, and unit applies to both initialDelay and
        // period.
        io.reactivex.rxjava3.core.Observable.interval(initialDelay, period, unit, scheduler.rx()).subscribe(observer);
    }
}
