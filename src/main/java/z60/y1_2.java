package z60;

import java.util.concurrent.TimeUnit;

/** timer: emits 0 after delay milliseconds on the scheduler, then completes. */
public final class y1_2 extends m60.m {
    public final long delay;
    public final m60.s_2 scheduler;

    public y1_2(long delay, m60.s_2 scheduler) {
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        io.reactivex.rxjava3.core.Observable.timer(delay, TimeUnit.MILLISECONDS, scheduler.rx()).subscribe(observer);
    }
}
