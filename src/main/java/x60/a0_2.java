package x60;

import java.util.concurrent.TimeUnit;

/** timer: a Maybe that succeeds with 0 after delay milliseconds on the scheduler. */
public final class a0_2 extends m60.h_2 {
    public final long delay;
    public final m60.s_2 scheduler;

    public a0_2(long delay, m60.s_2 scheduler) {
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    public void q(m60.j_2 observer) {
        io.reactivex.rxjava3.core.Maybe.timer(delay, TimeUnit.MILLISECONDS, scheduler.rx()).subscribe(observer);
    }
}
